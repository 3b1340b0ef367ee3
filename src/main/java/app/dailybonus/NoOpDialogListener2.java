/*
 * This dialog click listener only reads StatsFragment.DEFAULT_COUNT into a local and changes no
 * state.
 */
package app.dailybonus;

import android.content.DialogInterface;

public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int flag = StatsFragment.DEFAULT_COUNT;
    }
}
