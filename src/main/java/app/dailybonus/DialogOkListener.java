/*
 * Handles a dialog button by kind: kind 0 moves an AdFragment to its next screen. Any other kind
 * logs a FORCECT_RESTART_ACCEPTED analytics event when a main activity exists, and does nothing
 * otherwise.
 */
package app.dailybonus;

import android.content.DialogInterface;

import com.MyApplication;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to AdFragment or RestartDialogAction, depending on the kind.
     */
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((AdFragment) this.owner).goToNextScreen();
                return;
            default:
                RestartDialogAction restartDialogAction = (RestartDialogAction) this.owner;
                restartDialogAction.flowState.getClass();
                MyApplication myApplication = MyApplication.instance;
                if (myApplication.mainActivity != null) {
                    myApplication.firebaseAnalytics.logEvent("FORCECT_RESTART_ACCEPTED", null);
                    return;
                }
                return;
        }
    }

    public DialogOkListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
