package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.MyApplication;

import app.dailybonus.AdFragment;
import app.store.StoreOpener;

import get.free.real.followers.likes.influencer.v6.R;

/**
 * "Copy and continue" on the promo dialog: the promo text goes to the clipboard, then the flow goes
 * on as after a good rating.
 */
public final class CopyListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AdFragment owner;
    public final String text;

    public CopyListener(int kind, AdFragment owner, String text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.instance.mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("promo", text));
        Toast.makeText(MyApplication.instance.mainActivity, R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
        StoreOpener.markRated(MyApplication.instance.mainActivity);
        owner.goToNextScreen();
    }
}
