/*
 * On Android 13 and later, registers a notification-permission launcher on the main activity once
 * and shows an explanatory dialog while POST_NOTIFICATIONS is not granted. The permission result
 * and the dialog's OK button are both handled by listener objects that receive this helper.
 * Earlier releases do nothing.
 */
package app.social;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;

import app.compat.ContextUtils;
import Lyo1jETDezhOrkM3QjBl2Lid.CallbackDispatcher;
import Lyo1jETDezhOrkM3QjBl2Lid.DialogClickListener;

import get.free.real.followers.likes.influencer.v6.R;

public final class NotificationPermissionHelper {

    public static NotificationPermissionHelper instance;
    public boolean requested = false;
    /**
     * Captured when the helper is constructed, so MyApplication.instance.mainActivity must be set
     * before construction.
     */
    public MainActivity activity = MyApplication.instance.mainActivity;
    public ActivityResultLauncher<String> permissionLauncher;

    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher is registered only once and reused after that.
            // registerForActivityResult throws IllegalStateException if the activity has already
            // reached STARTED, so the first call must come early in the activity's lifecycle.
            if (null == permissionLauncher) {
                permissionLauncher = MyApplication.instance.mainActivity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 17));
            }
            // The explanatory dialog appears only while the permission is not granted. Its OK
            // button goes to DialogClickListener with mode 2.
            if (ContextUtils.checkPermission(MyApplication.instance.mainActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                builder.setTitle(R.string.dialog_notifications_permissions_title);
                builder.setMessage(R.string.dialog_notifications_permissions_text);
                builder.setPositiveButton(R.string.ok, new DialogClickListener(this, 2));
                builder.show();
            }
        }
    }

}
