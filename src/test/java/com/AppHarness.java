package com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.squareup.picasso.PicassoProvider;
import get.free.real.followers.likes.influencer.v6.R;
import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import androidx.work.testing.WorkManagerTestInitHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does, with the remote config a test gives it. */
final class AppHarness {
    private static android.app.Application workManagerApp;

    static MainActivity start(String remoteConfigJson) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), remoteConfigJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteConfig", file.getPath());
        // The screens animate without end (the gift bounces until tapped), so frames come only as
        // idle moves the clock, not back to back.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (workManagerApp != RuntimeEnvironment.getApplication()) {
            // WorkManager outlives a test's application here; each test gets its own. The user has
            // allowed notifications, unless a test takes that back before starting again.
            workManagerApp = RuntimeEnvironment.getApplication();
            WorkManagerTestInitHelper.initializeTestWorkManager(workManagerApp);
            shadowOf(workManagerApp).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the main looper over the next tenth of a second: its messages and frames, and the
     * fragment transactions committed meanwhile, which a pending layout pass would hold back.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MainActivity activity = MyApplication.instance.mainActivity;
        if (activity != null && !activity.isDestroyed()) activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** Runs the main looper until work from other threads arrives and the condition holds. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    static void tap(int whichButton) {
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(whichButton).performClick();
        idle();
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
