/*
 * Handles a dialog button press by running one of two actions chosen by kind, with host, first and
 * second holding that action's inputs. Kind 0 starts an immediate Play in-app update for the host
 * activity and opens the store page if the update intent cannot be sent. Any other kind opens a
 * link or a store page for a notification-permission helper. The index of the pressed button is
 * ignored.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.util.Log;

import com.MainActivity;

import app.social.NotificationPermissionHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import app.store.StoreOpener;

// Dialog button handler; kind selects which dialog action runs.
public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
   /**
    * Only 0 selects the update branch; every other value runs the default branch.
    */
   public final int kind;
   /**
    * Stored untyped and cast inside each branch, so the constructor's caller must pass objects
    * whose types match the chosen kind, or the cast throws.
    */
   public final Object host, first, second;
   public DialogClickHandler(Object host, Object first, Object second, int kind) {
      this.kind = kind; this.host = host; this.first = first; this.second = second;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (kind) {
      case 0: {
            MainActivity activity = (MainActivity) host;
            int requestCode = MainActivity.REQUEST_CODE_UPDATE;
      
            activity.getClass();
      
            AppUpdateManager appUpdateManager = (AppUpdateManager) first;
            Task<AppUpdateInfo> appUpdateInfo = (Task<AppUpdateInfo>) second;
      
            try {
               AppUpdateManager appUpdateManager2 = appUpdateManager;
               Task<AppUpdateInfo> appUpdateInfo2 = appUpdateInfo;
               // getResult needs the info task to have already completed successfully; the Tasks
               // API throws instead of waiting.
               appUpdateManager2.startUpdateFlowForResult(appUpdateInfo2.getResult(), AppUpdateType.IMMEDIATE, activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
               Log.e("APP_UPDATE", e.getMessage());
               // When the update intent cannot be sent, the store listing for this app's own
               // package is opened instead.
               StoreOpener.openStore(activity, activity.getPackageName());
            }
            break;
         }
      default: {
            NotificationPermissionHelper helper = (NotificationPermissionHelper) host;
            String url = (String) first;
            String pkg = (String) second;

            // The url takes precedence over pkg; when both are null nothing is opened.
            if (url != null) {
               Context ctx = helper.activity;
               try {
                  ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               } catch (ActivityNotFoundException fallback) {
                  // The same view intent is retried, wrapped in a system chooser with no title.
                  ctx.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
               }
            } else if (pkg != null) {
               StoreOpener.openStore(helper.activity, pkg);
            } else {
               helper.getClass();
            }
            break;
         }
      }
   }
}
