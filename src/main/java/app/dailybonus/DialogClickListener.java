/*
 * One listener serves several dialog buttons: the kind given to the constructor chooses the action
 * and fixes what the target must be. Kinds 0 to 2 act on an AdFragment by restarting its process,
 * by logging an acceptance event and showing an interstitial or else the finished dialog, or by
 * marking the app rated and moving to the next screen. Every other kind asks a MainActivity's
 * billing helper to show its finish screen.
 */
package app.dailybonus;

import android.content.DialogInterface;

import com.MainActivity;
import com.MyApplication;

import app.store.StoreOpener;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // kind selects the action; target is a AdFragment for 0..2 and a MainActivity otherwise
        switch (this.kind) {
            case 0: {
                AdFragment fragment = (AdFragment) this.target;
                int INITIAL_INDEX = AdFragment.INITIAL_INDEX;
                fragment.startProcess();
                break;
            }
            case 1: {
                AdFragment fragment = (AdFragment) this.target;
                int INITIAL_INDEX = AdFragment.INITIAL_INDEX;
                fragment.getClass();
                MyApplication myApp = MyApplication.instance;
                MainActivity ma = myApp.mainActivity;
                // When the application holds no main activity, cases 1 and 2 do nothing at all.
                if (ma != null) {
                    myApp.firebaseAnalytics.logEvent("INC_DIALOG_ACCEPTED", null);
                    MyApplication myApp1 = MyApplication.instance;
                    boolean pending = myApp1.pendingState.showInterstitial();
                    // When showInterstitial returns false, the finished dialog is opened here
                    // directly.
                    if (!pending) {
                        fragment.showFinishedDialog();
                    }
                }
                break;
            }
            case 2: {
                AdFragment fragment = (AdFragment) this.target;
                int INITIAL_INDEX = AdFragment.INITIAL_INDEX;
                fragment.getClass();
                MyApplication myApp = MyApplication.instance;
                MainActivity ma = myApp.mainActivity;
                if (ma != null) {
                    StoreOpener.markRated(ma);
                    fragment.goToNextScreen();
                }
                break;
            }
            // Every kind outside 0 to 2 lands here and casts target to MainActivity; a
            // AdFragment target throws ClassCastException.
            default: {
                MainActivity ma = (MainActivity) this.target;
                ma.billingHelper.showFinishFragment();
                break;
            }
        }
    }

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
