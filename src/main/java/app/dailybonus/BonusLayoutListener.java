/*
 * Starts a confetti burst on the daily bonus fragment's confetti view from a global layout
 * callback. Layout passes can repeat, and the active-system check keeps them from stacking bursts.
 */
package app.dailybonus;

import android.view.ViewTreeObserver;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

public final class BonusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DailyBonusFragment host;

    @Override
    public final void onGlobalLayout() {
        DailyBonusFragment fragment = this.host;
        // Start a new confetti burst only when none is running
        boolean pieces = fragment.confettiView.getActiveSystems().isEmpty();
        if (!pieces) {
            return;
        }
        // At 30 particles a second for 5 seconds this gives 150 circles. They spawn anywhere along
        // the top edge (relative x from 0 to 1, y 0) and are aimed at 90 degrees with a 45 degree
        // spread and speeds from 0 to 15.
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(30);
        PartyFactory builder = new PartyFactory(emitter);
        builder.angle(90);
        builder.spread(45);
        builder.setSpeedBetween(0F, 15F);
        builder.position(0.0, 0.0, 1.0, 0.0);
        builder.shapes(Shape.Circle.INSTANCE);
        Size speed = new Size(12, 5.0F, 0.2F);
        builder.sizes(speed);
        Party particle = builder.build();
        fragment.confettiView.start(particle);
    }

    public BonusLayoutListener(DailyBonusFragment fragment) {
        this.host = fragment;
    }
}
