// Stand-in for the Appodeal SDK's crash hunter, an ad service not rebuilt here: it keeps each
// reported crash as its report JSON instead of sending it, and remembers the uncaught-exception
// handler that was installed before it.
package com.appodeal.ads.services.stack_analytics.crash_hunter;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class CrashHunter {
    public final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    public final List<JSONObject> reports = new ArrayList<>();

    public static void handleError(CrashHunter hunter, Throwable error) {
        hunter.reports.add(CrashReportJson.exceptionToJson(error));
    }
}
