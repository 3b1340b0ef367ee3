package com;

import app.BaseApplication;

import PrefsStore.Prefs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import core.AppContainer;

import state.SessionState;

import store.FirestoreComponent;

public class MyApplication extends BaseApplication {

    public static MyApplication instance;

    public MainActivity mainActivity;

    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseFirestore firestore;
    public SessionState pendingState;
    public Prefs prefs;

    @Override
    public final void onCreate() {
        // Assigned before super.onCreate(), so code the base class runs during its own onCreate
        // already finds a non-null instance.
        instance = this;

        super.onCreate();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        FirestoreComponent firestoreProvider = AppContainer.getInstance()
                .get(FirestoreComponent.class);
        util.Checks.checkNotNull(
                firestoreProvider,
                "Firestore component is not present."
        );

        FirebaseFirestore firestore;

        // Locking the provider makes the lookup and the creation one step. Two threads cannot both
        // miss "(default)" and build separate Firestore instances.
        synchronized (firestoreProvider) {
            firestore = (FirebaseFirestore)
                    firestoreProvider.instances.get("(default)");

            // A new instance is created only when none is cached under "(default)". Later calls
            // reuse the cached one, so every caller shares a single instance.
            if (firestore == null) {
                firestore = FirebaseFirestore.Wr2h8HD23sF4zj6wHjEfO1S6s2(
                        firestoreProvider.context,
                        firestoreProvider.app,
                        firestoreProvider.authProvider,
                        firestoreProvider.appCheckProvider,
                        firestoreProvider.metadataProvider
                );

                firestoreProvider.instances.put("(default)", firestore);
            }
        }

        // Assigned only after the lock is released, from the local that holds either the cached or
        // the newly created instance.
        this.firestore = firestore;

        prefs = AppContainer.getInstance()
                .get(PrefsStore.PrefsComponent.class)
                .getPrefs("firebase");

        // activityCallbacks is a field initializer, so it is already set when onCreate runs and
        // registration never passes null.
        registerActivityLifecycleCallbacks(activityCallbacks);
    }

    public final Application.ActivityLifecycleCallbacks activityCallbacks =
            new Application.ActivityLifecycleCallbacks() {

                @Override
                public final void onActivityCreated(Activity activity, Bundle b) {
                    // Keeps the most recently created MainActivity. Each new creation replaces the
                    // earlier reference.
                    if (activity instanceof MainActivity)
                        mainActivity = (MainActivity) activity;
                }

                // Without a pending state the saved instance state of MainActivity is discarded
                @Override
                public final void onActivityPreCreated(Activity activity, Bundle b) {
                    // On a fresh launch b is null, so there is nothing to clear. This runs before
                    // MainActivity's own onCreate reads the bundle.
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
