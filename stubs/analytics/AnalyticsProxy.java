// Plain stand-in for an internal class of Firebase Crashlytics, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsProxy {
    public final List<handlers.BreadcrumbSink> pendingHandlers = new ArrayList<>();
    public Object breadcrumbSource;
    public Object eventLogger;
}
