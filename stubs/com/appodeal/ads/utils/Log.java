// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package com.appodeal.ads.utils;

/** The Appodeal SDK's log. */
public class Log {
    public static void log(String tag, String event, String message) {
        android.util.Log.d(tag, event + ": " + message);
    }
}
