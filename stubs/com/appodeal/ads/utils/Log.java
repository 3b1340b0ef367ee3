// Stand-in for the Appodeal SDK's log: it prints to the Android log.
package com.appodeal.ads.utils;

import com.appodeal.ads.utils.exception_handler.ErrorReport;

/** The Appodeal SDK's log. */
public class Log {
    public enum LogLevel { verbose }

    public static void log(String tag, String event, String message) {
        android.util.Log.d(tag, event + ": " + message);
    }

    public static void log(String tag, String event, String message, LogLevel level) {
        android.util.Log.v(tag, event + ": " + message);
    }

    public static void log(String tag, String event, LogLevel level) {
        android.util.Log.v(tag, event);
    }

    public static void debug(String tag, String event, String message) {
        android.util.Log.d(tag, event + ": " + message);
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void log(Throwable error) {
        android.util.Log.w("Appodeal", error);
    }

    public static void log(ErrorReport report) {
        android.util.Log.e("Appodeal", report.message);
    }
}
