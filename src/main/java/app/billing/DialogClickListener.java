package app.billing;

import android.content.DialogInterface;

import com.MainActivity;

import app.store.StoreOpener;

/**
 * The redirect dialog's OK: the store page of the app the remote config names.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final String packageName;

    public DialogClickListener(int kind, MainActivity activity, String packageName) {
        this.kind = kind;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StoreOpener.openStore(activity, packageName);
    }
}
