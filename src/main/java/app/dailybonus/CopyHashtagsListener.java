/*
 * Dialog button handler that copies a set of hashtags to the system clipboard with a remotely
 * configured suffix added, confirms with a toast, and then passes control to the fragment's rating
 * dialog. The fragment and the hashtag text are fixed at construction.
 */
package app.dailybonus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

import app.social.RemoteConfigReader;

public final class CopyHashtagsListener implements DialogInterface.OnClickListener {
    public final AdFragment fragment;
    public final String hashtags;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdFragment adFragment = this.fragment;
        String hashtags = this.hashtags;
        int initialIndex = AdFragment.INITIAL_INDEX;
        adFragment.getClass();
        // The suffix comes from the remote config key hashtagsPoweredBy and defaults to an empty
        // string, so with no config value the clipboard holds exactly the hashtags.
        String poweredBy = RemoteConfigReader.getString(MyApplication.instance.prefs, "hashtagsPoweredBy", "");
        ((ClipboardManager) MyApplication.instance.mainActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("hashtags", hashtags + poweredBy));
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(MyApplication.instance.mainActivity, R.string.saved_clipboard_toast, 1).show();
        // The rating prompt comes only after the clip is set and the toast is shown.
        adFragment.showRatingDialog();
    }

    public CopyHashtagsListener(AdFragment adFragment, String hashtags) {
        this.fragment = adFragment;
        this.hashtags = hashtags;
    }
}
