/*
 * Serves three dialog buttons through one listener, choosing the action by mode and casting target
 * to the type that mode expects. Mode 0 opens the consent form for an AdManager. Mode 1 copies a
 * FinishFragment's hashtags to the clipboard. Any other mode asks for notification permission
 * through a NotificationPermissionHelper.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.MyApplication;
import com.google.android.ump.UserMessagingPlatform;

import app.dailybonus.FinishFragment;
import app.social.NotificationPermissionHelper;
import app.social.RemoteConfigReader;

import get.free.real.followers.likes.influencer.v6.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Must match mode; a mismatched pair fails with ClassCastException at the cast.
     */
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                AdManager manager = (AdManager) target;
                // Passes the manager's npaEnabled and a ConsentErrorListener built with 2 straight
                // to loadConsentForm.
                UserMessagingPlatform.loadConsentForm(MyApplication.instance.mainActivity,
                        manager.npaEnabled, new ConsentErrorListener(2));
                break;
            }
            case 1: {
                FinishFragment fragment = (FinishFragment) target;
                // Remote config text appended after the hashtags; with the empty default the clip
                // holds the hashtags alone.
                String section = RemoteConfigReader
                        .getString(MyApplication.instance.prefs, "hashtagsPoweredBy", "");
                ClipboardManager clipboard = (ClipboardManager) fragment
                        .getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("hashtags", fragment.hashtags + section);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(fragment.getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                NotificationPermissionHelper helper = (NotificationPermissionHelper) target;

                SharedPreferences preferences = helper.activity
                        .getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
                // Counts requests launched from this button, stored in the SETTINGS preferences.
                // The count rises when a request is launched, whatever the user answers.
                int numRequests = preferences.getInt("MAX_NOTIF_PERM_REQS", 0);
                // Example: at counts 0 and 1 the system prompt launches and the count becomes 1
                // and then 2. From the third click on, the app details settings screen opens
                // instead.
                if (numRequests < 2) {
                    helper.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);

                    SharedPreferences.Editor editor = helper.activity
                            .getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                            .edit();
                    editor.putInt("MAX_NOTIF_PERM_REQS", numRequests + 1);
                    editor.apply();
                } else {
                    helper.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:get.free.real.followers.likes.influencer.v6")));
                }
                break;
            }
        }
    }
}
