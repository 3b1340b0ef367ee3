/*
 * Dialog click listener that, whichever button is pressed, calls startProcess on the AdFragment it
 * was constructed with.
 */
package app.dailybonus;

import android.content.DialogInterface;

public final class StatsDialogListener
    implements DialogInterface.OnClickListener
{

    public final AdFragment fragment;

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        fragment.startProcess();
    }

    public StatsDialogListener(AdFragment fragment)
    {
        this.fragment = fragment;
    }

}
