/*
 * Decides, once the in-app update lookup finishes, whether the app must be updated before it
 * starts. A successful lookup with an available update whose version code is at least
 * requiredVersion shows a dialog that only its OK button closes; DialogClickHandler gets the same
 * manager and task. Any other result, a failed lookup included, goes on to checkPrivacyAndStart.
 */
package app.billing;

import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;

import get.free.real.followers.likes.influencer.v6.R;

/**
 * The in-app update check: an update the store offers at or above the required version is asked
 * for in a dialog that cannot be dismissed; with none the app starts as usual.
 */
public final class UpdateCheckListener implements OnCompleteListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final Long requiredVersion;
    public final AppUpdateManager updateManager;
    public final int kind;

    public UpdateCheckListener(MainActivity activity, Long requiredVersion, AppUpdateManager updateManager, int kind) {
        this.activity = activity;
        this.requiredVersion = requiredVersion;
        this.updateManager = updateManager;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // getResult is reached only after isSuccessful is true. With requiredVersion 40, an
        // available version 41 shows the dialog, while 39 starts the app.
        if (task.isSuccessful()
                && task.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && task.getResult().availableVersionCode() >= requiredVersion) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.dialog_update_title)
                    .setMessage(R.string.dialog_update_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogClickHandler(activity, updateManager, task, 0))
                    .show();
        } else {
            activity.checkPrivacyAndStart();
        }
    }
}
