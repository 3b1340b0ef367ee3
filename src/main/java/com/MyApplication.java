/*
 * Application subclass that records itself in a static field, creates Firebase Analytics,
 * Firestore and Remote Config handles after the base class has initialized, and registers a
 * lifecycle listener. The listener keeps a reference to the most recently created MainActivity.
 * Before that activity is created, the listener wipes its restored state Bundle whenever
 * pendingState holds no AdManager, so MainActivity then starts as if fresh.
 */
package com;

import Lyo1jETDezhOrkM3QjBl2Lid.AdManager;

import app.BaseApplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MyApplication extends BaseApplication {

    public static MyApplication instance;

    public MainActivity mainActivity;

    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseFirestore firestore;
    public AdManager pendingState;
    public FirebaseRemoteConfig prefs;

    @Override
    public final void onCreate() {
        // Assigned before super.onCreate so that code reached from BaseApplication's setup can
        // already read instance.
        instance = this;

        super.onCreate();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        firestore = FirebaseFirestore.getInstance();

        prefs = FirebaseRemoteConfig.getInstance();

        // activityCallbacks is an instance field initializer, so it is already set during
        // construction, well before onCreate runs.
        registerActivityLifecycleCallbacks(activityCallbacks);
    }

    public final Application.ActivityLifecycleCallbacks activityCallbacks =
            new Application.ActivityLifecycleCallbacks() {

                @Override
                public final void onActivityCreated(Activity activity, Bundle b) {
                    // Overwritten on every MainActivity creation, so after a recreation it points
                    // at the newest instance; onActivityDestroyed does nothing, so the reference
                    // is never cleared.
                    if (activity instanceof MainActivity)
                        mainActivity = (MainActivity) activity;
                }

                // Without a pending state the saved instance state of MainActivity is discarded
                @Override
                public final void onActivityPreCreated(Activity activity, Bundle b) {
                    // Runs before the activity's own onCreate, so clearing b here means onCreate
                    // receives an empty Bundle rather than null.
                    if (activity instanceof MainActivity
                            && pendingState == null
                            && b != null)
                        b.clear();
                }

                @Override public final void onActivityDestroyed(Activity a) {}
                @Override public final void onActivityPaused(Activity a) {}
                @Override public final void onActivityResumed(Activity a) {}
                @Override public final void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public final void onActivityStarted(Activity a) {}
                @Override public final void onActivityStopped(Activity a) {}
            };
}
