/*
 * Dialog button listener that does nothing, so a press only dismisses the dialog.
 */
package app.dailybonus;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //NOOP
        int index = AdFragment.INITIAL_INDEX;
    }
}
