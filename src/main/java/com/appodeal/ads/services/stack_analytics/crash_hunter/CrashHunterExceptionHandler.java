package com.appodeal.ads.services.stack_analytics.crash_hunter;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records an uncaught crash through the reporter, then hands it on to the handler that was
 * installed before this one.
 */
public final class CrashHunterExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final CrashHunter reporter;

    public CrashHunterExceptionHandler(CrashHunter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Any failure, including one thrown by the previous handler, is swallowed so that this
        // handler never throws itself.
        try {
            throwable.printStackTrace(new PrintWriter(new StringWriter()));
            // The crash is reported before chaining, because the previous handler may end the
            // process. A failure to report it still hands the crash on.
            try {
                CrashHunter.handleError(this.reporter, throwable);
            } catch (Throwable ignored) {
            }
            Thread.UncaughtExceptionHandler previousHandler = this.reporter.previousHandler;
            if (previousHandler != null) {
                // Do not pass the crash back to this handler itself
                if (Intrinsics.areEqual(previousHandler, this)) {
                    previousHandler = null;
                }
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
