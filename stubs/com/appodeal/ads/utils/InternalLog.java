// Stand-in for the Appodeal SDK's internal log: it prints to the Android log.
package com.appodeal.ads.utils;

public final class InternalLog {
    private InternalLog() {
    }

    public static final class Printer {
        private Printer() {
        }

        public static void print(String tag, String message) {
            android.util.Log.d(tag, message);
        }
    }
}
