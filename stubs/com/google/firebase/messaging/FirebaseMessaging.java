// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.messaging;

/** The messaging client: its auto-init state and topic sync. */
public class FirebaseMessaging {
    public static Store store;
    public final AutoInit autoInit = new AutoInit();
    public final App firebaseApp = new App();

    /** Starts a sync with the server. */
    public void startSyncIfNecessary() {
    }

    /** The auto-init state, read under its lock. */
    public static class AutoInit {
        public Boolean autoInitEnabled;

        public void initialize() {
        }
    }

    /** The app whose data collection default decides auto-init. */
    public static class App {
        public boolean isDataCollectionDefaultEnabled() {
            return false;
        }
    }
}
