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

import tasks.ResultHolder;
import update.UpdateInfo;
import update.UpdateManager;
import util.StoreLinks;

// Dialog button handler; kind selects which dialog action runs.
public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
   public final int kind;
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
      
            UpdateManager appUpdateManager = (UpdateManager) first;
            ResultHolder appUpdateInfo = (ResultHolder) second;
      
            try {
               UpdateManager appUpdateManager2 = appUpdateManager;
               ResultHolder appUpdateInfo2 = appUpdateInfo;
               appUpdateManager2.startUpdateFlow((UpdateInfo) appUpdateInfo2.getValue(), activity);
            } catch (IntentSender.SendIntentException e) {
               Log.e("APP_UPDATE", e.getMessage());
               StoreLinks.openStore(activity, activity.getPackageName());
            }
            break;
         }
      default: {
            NotificationPermissionHelper helper = (NotificationPermissionHelper) host;
            String url = (String) first;
            String pkg = (String) second;

            if (url != null) {
               Context ctx = helper.activity;
               try {
                  ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               } catch (ActivityNotFoundException fallback) {
                  ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               }
            } else if (pkg != null) {
               StoreLinks.openStore(helper.activity, pkg);
            } else {
               helper.getClass();
            }
            break;
         }
      }
   }
}
