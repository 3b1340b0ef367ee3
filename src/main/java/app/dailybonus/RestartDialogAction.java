/*
 * Ad callback that decides which AdFragment dialog follows a closed ad, using flags on that
 * fragment, and resets two of them afterward.
 */
package app.dailybonus;

import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

import adcallbacks.AdEventCallback;

public final class RestartDialogAction extends AdEventCallback {
    public final AdFragment flowState;

    @Override
    public final void onAdClicked() {
        // A skip blocks the restart path in onAdHidden until the flags are reset.
        this.flowState.showRatingOnStart = true;
    }

    @Override
    public final void onAdHidden() {

        // shownOnce wins and goes to the start dialog; otherwise a ready ad that was not clicked
        // leads to a restart or last-step dialog, and anything else to the finished dialog.
        if (!this.flowState.shownOnce) {
            if (this.flowState.adReady && !flowState.showRatingOnStart) {
                if (this.flowState.forceCtRestart) {
                    MainActivity activity = MyApplication.instance.mainActivity;
                    AlertDialog.Builder doneDialog = new AlertDialog.Builder(activity);
                    String title = MyApplication.instance.mainActivity.jsonPayload.optString("process_laststep_restart_dialog_title");
                    doneDialog.setTitle(title);
                    title = MyApplication.instance.mainActivity.jsonPayload.optString("process_laststep_restart_dialog_text");
                    doneDialog.setMessage(title);
                    // Not cancelable, so the flow can only continue through DialogOkListener.
                    doneDialog.setCancelable(false);
                    doneDialog.setPositiveButton(R.string.ok, new DialogOkListener(this, 1));
                    doneDialog.create().show();
                } else {
                    this.flowState.showLastStepDialog(true);
                }
            } else {
                this.flowState.showFinishedDialog();
            }
        } else {
            this.flowState.showStartDialog();
        }

        // Both flags are cleared after every close, so the next close is not decided by this one's
        // click or shownOnce value.
        flowState.showRatingOnStart = false;
        flowState.shownOnce = false;
    }

    public RestartDialogAction(AdFragment flowState) {
        this.flowState = flowState;
    }
}
