/*
 * Turns the AdFragment's play-again button into a countdown. Each tick relabels it with the time
 * left. At the end the label returns to the play-again text, the fragment refreshes its buttons
 * and the button is enabled.
 */
package app.dailybonus;

import android.os.CountDownTimer;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class GameCountdownTimer extends CountDownTimer {

    public final AdFragment fragment;

    @Override
    public final void onFinish() {
        this.fragment.playAgainButton.setText(R.string.game_play_again_btn);
        this.fragment.updateButtons();
        this.fragment.playAgainButton.setEnabled(true);
    }

    /**
     * Example: 3725000 ms is 62 min 5 s, so the label reads 62:05.
     */
    @Override
    public final void onTick(long millis) {
        // Shows the remaining time as mm:ss
        this.fragment.playAgainButton.setText(String.format(
            Locale.US,
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        ));
    }

    public GameCountdownTimer(AdFragment fragment, long millis) {
        // Ticks every 1000 ms across the whole millis duration, so onTick refreshes the label once
        // a second.
        super(millis, 1000L);
        this.fragment = fragment;
    }
}
