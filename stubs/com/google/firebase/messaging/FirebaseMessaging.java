// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.messaging;

/** The messaging client: its auto-init state and topic sync. */
public class FirebaseMessaging {
    public static com.google.firebase.messaging.KggCEQbJbjx9Xd9Fs DblOGQzHpHHfkYstxc6NgcuTMOXs;
    public final KggCEQbJbjx9Xd9Fs tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = new KggCEQbJbjx9Xd9Fs();
    public final App P02FdWW3iB9fVJV6 = new App();

    /** Starts a sync with the server. */
    public void mkrkeNdlipFch4U() {
    }

    /** The auto-init state, read under its lock. */
    public static class KggCEQbJbjx9Xd9Fs {
        public Boolean X8JodzlHlAE8HuC0Gv9TNNf;

        public void P02FdWW3iB9fVJV6() {
        }
    }

    /** The app whose data collection default decides auto-init. */
    public static class App {
        public boolean tByM7Ob7N5HDaWlgmEIL1J5C7Nepm() {
            return false;
        }
    }
}
