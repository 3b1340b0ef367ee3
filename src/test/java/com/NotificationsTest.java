/*
 * Robolectric tests of scheduled reminder notifications and the notification-permission prompt.
 * Starting the app with a "scheduledNotifs" config enqueues WorkManager jobs tagged
 * WORK_NOTIFICATION and stores the schedule string in the SETTINGS preferences, so a later start
 * with the same string adds nothing. ScheduledNotificationWorker is run directly to check the
 * notification it posts. The permission tests read and write the MAX_NOTIF_PERM_REQS counter,
 * which decides between asking again and opening the app's system settings. Each test runs with
 * the UK default locale, and the locale is set to US afterwards.
 */
package com;

import static com.AppHarness.dialog;
import static com.AppHarness.start;
import static com.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;
import com.belrivio.ScheduledNotificationWorker;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Gives the title and text for the reminders that the schedule config enqueues.
     */
    private static final String MESSAGES = "\"messages\": {\"en\": {\"safe\": {\"scheduled_notifications_title\": \"Bonus\","
            + " \"scheduled_notifications_text\": \"Come back\"}, \"unsafe\": {}}}";

    @Before
    public void outsideTheReviewRegion() {
        Locale.setDefault(Locale.UK);
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void theScheduleEnqueuesRemindersOnceAndAnewWhenItChanges() throws Exception {
        // "24,48,*72" has three entries. The starred one becomes periodic every 72 hours (72 ×
        // 3_600_000 = 259_200_000 ms), and the others are not periodic.
        MainActivity activity = start("{\"scheduledNotifs\": \"24,48,*72\", " + MESSAGES + "}");
        List<WorkInfo> work = tagged();
        assertEquals(3, work.size());
        assertEquals(1, work.stream().filter(info -> info.getPeriodicityInfo() != null
                && info.getPeriodicityInfo().getRepeatIntervalMillis() == 72 * 3_600_000L).count());
        assertTrue(work.stream().allMatch(info -> info.getState() == WorkInfo.State.ENQUEUED));
        assertEquals("24,48,*72", settings(activity).getString("SCHEDULED_NOTIFICATIONS", null));

        // Starting again with the same schedule enqueues nothing new, so three records remain.
        start("{\"scheduledNotifs\": \"24,48,*72\", " + MESSAGES + "}");
        assertEquals(3, tagged().size());

        // A changed schedule adds one job for 12, and the earlier three stop being enqueued. That
        // leaves four records, with only the new one still ENQUEUED.
        start("{\"scheduledNotifs\": \"12\", " + MESSAGES + "}");
        work = tagged();
        assertEquals(4, work.size());
        assertEquals(1, work.stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).count());
    }

    @Test
    public void aBadEntryKeepsTheWorkBeforeItAndTheOldSchedule() throws Exception {
        // The "24" entry is enqueued before "x" fails, and the failed schedule is not saved.
        MainActivity activity = start("{\"scheduledNotifs\": \"24,x\", " + MESSAGES + "}");
        assertEquals(1, tagged().size());
        assertEquals(null, settings(activity).getString("SCHEDULED_NOTIFICATIONS", null));
    }

    @Test
    public void theWorkerPostsTheReminderThatOpensTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // TestWorkerBuilder builds the worker with the given input data, so doWork can be called
        // directly on the test thread.
        ScheduledNotificationWorker worker = TestWorkerBuilder.from(context, ScheduledNotificationWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(new androidx.work.Data.Builder().putString("title", "Bonus").putString("text", "Come back").build())
                .build();
        assertEquals(ListenableWorker.Result.success(), worker.doWork());

        // The reminder is posted with id 1 on a channel named after the package. It cancels itself
        // when tapped and opens MainActivity.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Bonus", shadowOf(notification).getContentTitle());
        assertEquals("Come back", shadowOf(notification).getContentText());
        assertEquals(context.getPackageName(), notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionTheDialogPromptsTwiceThenOpensTheSettings() throws Exception {
        start("{" + MESSAGES + "}");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = start("{" + MESSAGES + "}");
        assertTrue(dialog().isShowing());
        // The dialog's positive button asks for POST_NOTIFICATIONS.
        tap(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Reporting a denial logs a "rejected" message under the "FCM" tag and raises
        // MAX_NOTIF_PERM_REQS from 0 to 1.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowLog.getLogsForTag("FCM").stream().anyMatch(log -> log.msg.contains("rejected")));
        assertEquals(1, settings(activity).getInt("MAX_NOTIF_PERM_REQS", 0));

        // With the counter at 2, the positive button opens the app's details settings instead of
        // asking again.
        settings(activity).edit().putInt("MAX_NOTIF_PERM_REQS", 2).commit();
        start("{" + MESSAGES + "}");
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(MyApplication.instance.mainActivity).getNextStartedActivity().getAction());
    }

    private static List<WorkInfo> tagged() throws Exception {
        // getWorkInfosByTag returns tagged work in every state, so jobs that are no longer
        // enqueued are counted too.
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("WORK_NOTIFICATION").get();
    }

    private static SharedPreferences settings(MainActivity activity) {
        return activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }
}
