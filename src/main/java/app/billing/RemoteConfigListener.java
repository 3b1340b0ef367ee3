/*
 * Reacts to the completion of two kinds of Play services task and uses the results to set up the
 * shared MainActivity. With listenerType 0 it reads fetched Remote Config values through
 * RemoteConfigReader and builds the activity's localized message JSON. It then either blocks the
 * app with a redirect dialog, hands off to an in-app update check, or calls checkPrivacyAndStart.
 * Any other type applies a RegionConfig, schedules notification work from a comma-separated config
 * string and connects billing. It then sends a request to the app's Play Store page whose callback
 * receives the region's country. All results are written into public fields of the activity passed
 * to the constructor, so later screens depend on this listener having run.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.belrivio.ScheduledNotificationWorker;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import app.model.RegionConfig;
import app.social.AppUtils;
import app.social.RemoteConfigReader;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * One listener class serves two completions: listenerType 0 handles the Remote Config fetch, and
 * any other value expects a task whose result is a RegionConfig.
 */
public final class RemoteConfigListener implements OnCompleteListener {

    /**
     * Receives every result of this listener; the listener stores no state of its own beyond these
     * two fields.
     */
    public final MainActivity activity;

    /**
     * Chooses the branch in onComplete: 0 selects the Remote Config path and every other value the
     * RegionConfig path.
     */
    public final int listenerType;

    public RemoteConfigListener(MainActivity activity, int i) {
        this.listenerType = i;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Copied to locals so the anonymous HashMap initializers below can capture the activity.
        int i = this.listenerType;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    Log.d("FIREBASE", "Firebase Remote Config fetch succeeded");
                    // The default of 1 means a missing smEnabled key leaves permissionsRequired
                    // true.
                    activity.permissionsRequired = RemoteConfigReader.getLong(MyApplication.instance.prefs, "smEnabled", 1L) == 1;
                    // The "en" section is the base, and a section for the device language is
                    // merged over it when present. Then only "safe" is kept when
                    // permissionsRequired is true, or "safe" and "unsafe" are merged otherwise.
                    // Any failure is swallowed, so jsonPayload keeps whatever was assigned before
                    // the failing step, possibly an unreduced object.
                    try {
                        activity.jsonPayload = new JSONObject(RemoteConfigReader.getString(MyApplication.instance.prefs, "messages", null));
                        if (activity.jsonPayload.has(Locale.getDefault().getLanguage())) {
                            activity.jsonPayload = AppUtils.mergeJson(activity.jsonPayload.getJSONObject("en"), activity.jsonPayload.getJSONObject(Locale.getDefault().getLanguage()));
                        } else {
                            activity.jsonPayload = activity.jsonPayload.getJSONObject("en");
                        }
                        if (activity.permissionsRequired) {
                            activity.jsonPayload = activity.jsonPayload.getJSONObject("safe");
                        } else {
                            activity.jsonPayload = AppUtils.mergeJson(activity.jsonPayload.getJSONObject("safe"), activity.jsonPayload.getJSONObject("unsafe"));
                        }
                    } catch (Exception ignored) {
                    }
                    final String appRedirect = RemoteConfigReader.getString(MyApplication.instance.prefs, "appRedirect", null);
                    // A redirect equal to this app's own package name is ignored. Any other value
                    // shows the dialog and skips both the update check and checkPrivacyAndStart.
                    if (appRedirect != null && !appRedirect.equals(activity.getPackageName())) {
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.redirect_app_title);
                        // The current year is passed as a format argument to the redirect text,
                        // and the dialog cannot be cancelled, so the OK button is the only way
                        // out.
                        builder.setMessage(activity.getString(R.string.redirect_app_txt, year))
                                .setCancelable(false)
                                // Add the buttons
                                .setPositiveButton(R.string.ok, new DialogClickListener(0, activity, appRedirect));
                        builder.create().show();
                    } else {
                        final Long requiredVersion = RemoteConfigReader.getLong(MyApplication.instance.prefs, "requiredVersion", null);

                        // An update is required when the remote minimum version exceeds 44
                        if (requiredVersion != null && 44 < requiredVersion) {
                            {
                                // UpdateCheckListener takes over once the update info arrives,
                                // receiving requiredVersion and the same manager.
                                // checkPrivacyAndStart is not called from this branch.
                                AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
                                Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
                                UpdateCheckListener updateListener = new UpdateCheckListener(activity, requiredVersion, updateManager, 0);
                                // Register the listener with the task
                                updateInfoTask.addOnCompleteListener(updateListener);
                            }
                        } else {
                            activity.checkPrivacyAndStart();
                        }
                    }
                } else {
                    // A failed fetch only logs, so neither the app start nor the update check runs
                    // from this path.
                    Log.d("FIREBASE", "Firebase Remote Config fetch failed!");
                }
                return;

            default:
                // A failed lookup counts as the default region.
                RegionConfig regionConfig = task.isSuccessful() ? (RegionConfig) task.getResult() : new RegionConfig();

                // Region data can only turn permissionsRequired on, never off. That happens before
                // the messages are rebuilt so the "safe"/"unsafe" choice below sees the final
                // value.
                activity.analyticsEnabled = regionConfig.enabled;
                if (activity.analyticsEnabled) {
                    activity.permissionsRequired = true;
                }

                final String country = regionConfig.country;

                activity.userAgent = RemoteConfigReader.getString(MyApplication.instance.prefs, "userAgent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.111 Safari/537.36");
                // Both flags are true only when the config value is exactly 1; a missing key gives
                // 0 and so false.
                activity.fcmHandled = RemoteConfigReader.getLong(MyApplication.instance.prefs, "statsScreen", 0L) == 1;
                activity.debugMode = RemoteConfigReader.getLong(MyApplication.instance.prefs, "retrieveProfileData", 0L) == 1;

                // Repeats the message build from the Remote Config branch. It must finish before
                // scheduling, because the notification title and text are read from jsonPayload
                // while each request is built.
                try {
                    activity.jsonPayload = new JSONObject(RemoteConfigReader.getString(MyApplication.instance.prefs, "messages", null));
                    if (activity.jsonPayload.has(Locale.getDefault().getLanguage())) {
                        activity.jsonPayload = AppUtils.mergeJson(activity.jsonPayload.getJSONObject("en"), activity.jsonPayload.getJSONObject(Locale.getDefault().getLanguage()));
                    } else {
                        activity.jsonPayload = activity.jsonPayload.getJSONObject("en");
                    }

                    if (activity.permissionsRequired) {
                        activity.jsonPayload = activity.jsonPayload.getJSONObject("safe");
                    } else {
                        activity.jsonPayload = AppUtils.mergeJson(activity.jsonPayload.getJSONObject("safe"), activity.jsonPayload.getJSONObject("unsafe"));
                    }
                } catch (Exception ignored) {
                }
                String oldRemoteConfig;
                String currentRemoteConfig;
                try {
                    // The string saved on the last run is compared with the current config so work
                    // is rebuilt only when the schedule changes.
                    oldRemoteConfig = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                            .getString("SCHEDULED_NOTIFICATIONS", null);
                    currentRemoteConfig = RemoteConfigReader.getString(MyApplication.instance.prefs, "scheduledNotifs", null);

                    // A changed schedule cancels the old work and is then handled like a first
                    // run. If the config is now null, the old work is cancelled and nothing new is
                    // queued.
                    if (oldRemoteConfig != null && !oldRemoteConfig.equals(currentRemoteConfig)) {
                        WorkManager.getInstance(activity).cancelAllWorkByTag("WORK_NOTIFICATION");
                        oldRemoteConfig = null;
                    }

                    // An unchanged non-null schedule enqueues nothing, so restarting the app does
                    // not duplicate notifications.
                    if (oldRemoteConfig == null && currentRemoteConfig != null) {
                        WorkManager.getInstance(activity).cancelAllWorkByTag("WORK_NOTIFICATION");
                        // Create Constraints for a network connection
                        Constraints workConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

                        // Plain entries are one-off notifications whose hour delays add up;
                        // an entry marked with * starts a periodic notification and ends the list
                        long initialDelay = 0;
                        // Example "24,48,*72": a one-time job at 24 hours, another at 72 hours
                        // (24+48), then a job repeating every 72 hours whose first run waits the
                        // accumulated 72 hours. The break ignores any entries after the starred
                        // one.
                        for (String scheduledNotification : currentRemoteConfig.split(",")) {
                            if (scheduledNotification.contains("*")) {
                                // Because every "*" is removed, "*72" and "72*" parse the same; a
                                // non-numeric entry throws and is caught below.
                                long scheduledTime = Long.parseLong(scheduledNotification.replace("*", ""));

                                WorkRequest initialWorkRequest = new PeriodicWorkRequest
                                        .Builder(ScheduledNotificationWorker.class, scheduledTime, TimeUnit.HOURS)
                                        .addTag("WORK_NOTIFICATION")
                                        .setConstraints(workConstraints)
                                        .setInitialDelay(initialDelay, TimeUnit.HOURS)
                                        .setInputData(new Data.Builder().putAll(new HashMap<String, Object>() {{
                                            put("title", activity.jsonPayload.optString("scheduled_notifications_title"));
                                            put("text", activity.jsonPayload.optString("scheduled_notifications_text"));
                                        }}).build())
                                        .build();
                                // Enqueued under a fixed unique name with KEEP, so an unfinished
                                // periodic job with that name is left in place rather than
                                // replaced.
                                WorkManager.getInstance(activity).enqueueUniquePeriodicWork("PERIODIC_WORK_NOTIFICATION", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) initialWorkRequest);
                                break;
                            } else {
                                // Delays add up, so each entry is hours after the previous
                                // notification, not after now.
                                initialDelay += Long.parseLong(scheduledNotification);
                                WorkRequest initialWorkRequest = new OneTimeWorkRequest
                                        .Builder(ScheduledNotificationWorker.class)
                                        .setInitialDelay(initialDelay, TimeUnit.HOURS)
                                        .addTag("WORK_NOTIFICATION")
                                        .setConstraints(workConstraints)
                                        .setInputData(new Data.Builder().putAll(new HashMap<String, Object>() {{
                                            put("title", activity.jsonPayload.optString("scheduled_notifications_title"));
                                            put("text", activity.jsonPayload.optString("scheduled_notifications_text"));
                                        }}).build())
                                        .build();
                                WorkManager.getInstance(activity).enqueue(Collections.singletonList((OneTimeWorkRequest) initialWorkRequest));
                            }
                        }
                    }

                    // Saved only when scheduling finished without an exception. After a parse
                    // failure the old value stays stored, and the next run compares against it
                    // again.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
                    editor.putString("SCHEDULED_NOTIFICATIONS", currentRemoteConfig);
                    editor.apply();
                } catch (Exception e) {
                    Log.e("NotificationUtils", e.getMessage());
                }
                try {
                    // The fallback ids apply when the config has no value. Connection errors
                    // thrown here are ignored, so billing setup never stops the steps that follow.
                    String subscriptionId = RemoteConfigReader.getString(MyApplication.instance.prefs, "subscriptionId", "subscription_1");
                    String subscriptionAltId = RemoteConfigReader.getString(MyApplication.instance.prefs, "subscriptionAltId", "subscription_alt");
                    activity.billingClient.startConnection(new ProductQueryHandler(activity, subscriptionId, subscriptionAltId));
                } catch (Exception ignored) {
                }

                // The Play Store listing for this package is fetched with 3-second connect, read
                // and write timeouts.
                String profileURL = "https://play.google.com/store/apps/details?id="
                        + activity.getPackageName();

                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder().url(profileURL).build();
                Call call = client.newCall(request);

                // The call is sent asynchronously through the Firebase Performance wrapper, and
                // ProfileCallback receives the response together with the region's country.
                FirebasePerfOkHttpClient.enqueue(call, new ProfileCallback(activity, country));
        }
    }
}
