/*
 * Counts down a fixed span, showing the remaining time as hours:minutes:seconds in one TextView
 * each second and clearing it at the end.
 */
package app.dailybonus;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class FinishCountdownTimer extends CountDownTimer {

    @Override
    public final void onTick(long millisUntilFinished) {
        // Minutes and seconds drop the whole hours and minutes already shown: 90,061,000 ms gives
        // 25 h, 1501-1500=1 min and 90061-90060=1 s, so "25:01:01"; hours are not wrapped at 24.
        String text = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        this.textView.setText(text);
    }

    @Override
    public final void onFinish() {
        this.textView.setText("");
    }

    public final TextView textView;

    public FinishCountdownTimer(long millisInFuture, TextView textView) {
        super(millisInFuture, 1000L);
        this.textView = textView;
    }
}
