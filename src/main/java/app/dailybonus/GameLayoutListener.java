package app.dailybonus;

import android.view.ViewTreeObserver;

import java.util.concurrent.TimeUnit;

/**
 * Called on each global layout of the host's view tree while registered; the empty check keeps
 * bursts from stacking.
 */
public final class GameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PremiumFragment host;

    @Override
    public final void onGlobalLayout() {
        PremiumFragment fragment = this.host;
        // Start a new confetti burst only when none is running
        boolean pieces = fragment.confettiView.K9FrrYNJHy58nnn.isEmpty();
        if (!pieces) {
            return;
        }
        d7nC030olryTPEcXPK.bMke93jPIo1QekRn1S772vjI6 duration = new d7nC030olryTPEcXPK.bMke93jPIo1QekRn1S772vjI6(TimeUnit.SECONDS);
        d7nC030olryTPEcXPK.xJdsHhxDzny8ic7VzW emitter = new d7nC030olryTPEcXPK.xJdsHhxDzny8ic7VzW(duration);
        emitter.Wr2h8HD23sF4zj6wHjEfO1S6s2 = 1.0F / 30;
        tkIVSDMGOr.xJdsHhxDzny8ic7VzW builder = new tkIVSDMGOr.xJdsHhxDzny8ic7VzW(emitter);
        builder.P02FdWW3iB9fVJV6();
        builder.LCV9rdAF63PesrIohe();
        builder.X8JodzlHlAE8HuC0Gv9TNNf();
        builder.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm();
        builder.DtdpyyEExH8a8qE998AKE16fdC8g(new JZ255aIid2A.KggCEQbJbjx9Xd9Fs.xJdsHhxDzny8ic7VzW());
        JZ255aIid2A.bMke93jPIo1QekRn1S772vjI6 speed = new JZ255aIid2A.bMke93jPIo1QekRn1S772vjI6(5.0F, 0.2F, 12);
        builder.mkrkeNdlipFch4U(speed);
        builder.Wr2h8HD23sF4zj6wHjEfO1S6s2();
        tkIVSDMGOr.bMke93jPIo1QekRn1S772vjI6 particle = builder.P02FdWW3iB9fVJV6;
        // Same setup as BonusLayoutListener; change both together to keep the two screens'
        // confetti alike.
        fragment.confettiView.P02FdWW3iB9fVJV6(particle);
    }

    public GameLayoutListener(PremiumFragment fragment) {
        this.host = fragment;
    }
}
