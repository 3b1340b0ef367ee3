// Plain stand-in for an internal class of Firebase Crashlytics, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package breadcrumbs;

import java.util.concurrent.TimeUnit;

public class EventLogger {
    public EventLogger(analytics.CrashlyticsOriginAnalyticsEventLogger logger, TimeUnit unit) {
    }
}
