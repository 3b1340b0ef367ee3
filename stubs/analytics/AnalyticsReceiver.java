// Plain stand-in for an internal class of Firebase Crashlytics, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package analytics;

public class AnalyticsReceiver {
    public breadcrumbs.BreadcrumbReceiver breadcrumbReceiver;
    public breadcrumbs.EventLogger eventReceiver;
}
