/*
 * Handles the accept button of a fragment dialog by logging an analytics event. It then opens
 * cross-promotion when proceed is set, or otherwise shows the finished dialog unless an
 * interstitial is shown.
 */
package app.dailybonus;

import android.app.Activity;
import android.content.DialogInterface;

import com.MyApplication;

public final class DialogAcceptListener implements DialogInterface.OnClickListener {

    public final AdFragment owner;
    public final boolean proceed;

    public DialogAcceptListener(AdFragment owner, boolean proceed) {
        this.owner = owner;
        this.proceed = proceed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity ma = MyApplication.instance.mainActivity;
        // Once the activity is gone or finishing, the click does nothing, not even logging.
        if (ma == null || ma.isFinishing()) {
            return;
        }
        MyApplication.instance.firebaseAnalytics.logEvent("INC_DIALOG_ACCEPTED", null);
        if (proceed) {
            owner.openCrossPromo();
        } else {
            if (!MyApplication.instance.pendingState.showInterstitial()) {
                owner.showFinishedDialog();
            }
        }
    }
}
