/*
 * Finishes the application's main activity on any click in the dialog; the dialog and which-button
 * arguments are ignored.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.content.DialogInterface;

import com.MyApplication;

/**
 * Listener for exit dialog.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        MyApplication.instance.mainActivity.finish();
    }
}
