// Stand-in for the Appodeal SDK's ANR error: the main thread's hang, with that thread's stack.
package com.appodeal.ads.services.stack_analytics.crash_hunter;

public final class AnrError extends Throwable {
    public AnrError(String message, Thread thread) {
        super(message);
        setStackTrace(thread.getStackTrace());
    }
}
