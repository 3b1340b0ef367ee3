// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    /** A failed remote config fetch. */
    public static void onFetchFailed(RemoteConfigManager manager, Exception e) {
    }
}
