/*
 * Runnable with two unrelated jobs chosen by the kind code, whose untyped first and second objects
 * change meaning with it. Kind 0 shows a numeric progress value in one TextView and a stage
 * message in another. Any other kind walks a set of progress subscribers: it passes the value to
 * each subscriber not yet done, marks it finished, and hands its consumer to the callback.
 */
package app.dailybonus;

import android.widget.TextView;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final int value;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                int initialIndex = AdFragment.INITIAL_INDEX;
                // For kind 0, first must be the number view and second the message view. A wrong
                // type throws ClassCastException before the try block.
                TextView textView = (TextView) first;
                TextView textView2 = (TextView) second;
                try {
                    textView.setText(value + "");
                    // Values 1 to 49 show text 1 and values 50 to 99 show text 2. Zero, negatives
                    // and 100 or more leave the message unchanged; for example, 75 shows "75" with
                    // text 2.
                    if (value > 0 && value < 50) {
                        textView2.setText(R.string.profile_progress_text_1);
                    } else if (value >= 50 && value < 100) {
                        textView2.setText(R.string.profile_progress_text_2);
                    }
                } catch (Exception e) {
                }
                return;
            default:
                // For other kinds, first must be the subscriber set and second the callback.
                // Iterating a CopyOnWriteArraySet walks a snapshot, so changes made during the
                // loop are not seen.
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) first;
                app.events.SubscriberSet.ProgressCallback progressCallback = (app.events.SubscriberSet.ProgressCallback) second;
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    app.events.SubscriberSet.ProgressSubscriber progressSubscriber = (app.events.SubscriberSet.ProgressSubscriber) it.next();
                    // Subscribers flagged done are skipped entirely.
                    if (!progressSubscriber.done) {
                        // -1 means no flag to record
                        if (value != -1) {
                            progressSubscriber.listener.accept(value);
                        }
                        // finished is set whether or not a value was passed to the listener.
                        progressSubscriber.finished = true;
                        progressCallback.invoke(progressSubscriber.consumer);
                    }
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public ProgressRunnable(Object first, int value, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }
}
