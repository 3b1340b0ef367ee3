/*
 * Runs background work for the ad fragment, picked by mode. Mode 0 steps a progress display from 0
 * to 100 with random pauses, then hands control back to the fragment through a TaskRunner on the
 * UI thread. Any other mode waits 1.5 s and then shows either the last-step dialog or the finished
 * dialog. Both branches sleep, so run is meant for a worker thread.
 */
package app.dailybonus;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import Lyo1jETDezhOrkM3QjBl2Lid.TaskRunner;
import app.social.RemoteConfigReader;
import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Random;

public final class DelayedTaskRunnable implements Runnable {

    public final AdFragment owner;

    public final int mode;

    public DelayedTaskRunnable(AdFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                try {
                    // This is the upper bound of each pause, read from stored config with a 1000
                    // ms fallback. It must be at least 100 so that the nextInt bound stays
                    // positive.
                    Long maxWait = RemoteConfigReader.getLong(MyApplication.instance.prefs, "maxFlowWaitMs", 1000L);
                    TextView percentView = (TextView) owner.rootView.findViewById(R.id.txtProgressPercent);
                    TextView progressView = (TextView) owner.rootView.findViewById(R.id.txtProgress);
                    // Advance the progress display from 0 to 100 with random delays between 100 ms and maxWait
                    for (int i = 0; i <= 100; i++) {
                        int bound = maxWait.intValue();
                        // nextInt(bound - 99) + 100 gives 100 to bound inclusive. With 1000 that
                        // is 100 to 1000 ms per step, so the 101 steps take roughly 10 to 101 s.
                        Thread.sleep(new Random().nextInt(bound - 100 + 1) + 100);
                        Activity activity = MyApplication.instance.mainActivity;
                        if (activity != null) {
                            // If the activity is gone, that step's UI update is skipped, but the
                            // loop keeps sleeping.
                            activity.runOnUiThread(new ProgressRunnable(percentView, i, progressView, 0));
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Activity activity = MyApplication.instance.mainActivity;
                if (activity != null) {
                    activity.runOnUiThread(new TaskRunner(owner, 1));
                }
                return;
            }
            default: {
                try {
                    Thread.sleep(1500L);
                    // The dialog text is a format string from jsonPayload, filled with its keyword
                    // value. OK continues through DialogClickListener mode 1.
                    if (owner.forceCrossPromo) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                        builder.setTitle(R.string.game_process_laststep_dialog_title);
                        String message = String.format(MyApplication.instance.mainActivity.jsonPayload.optString("process_laststep_dialog_text"),
                                MyApplication.instance.mainActivity.jsonPayload.opt("keyword"));
                        builder.setMessage(message);
                        builder.setCancelable(true);
                        builder.setPositiveButton(R.string.ok, new DialogClickListener(owner, 1));
                        builder.show();
                    } else {
                        owner.showFinishedDialog();
                    }
                } catch (Exception e) {
                    Log.e("error", e.getLocalizedMessage(), e);
                }
                return;
            }
        }
    }
}
