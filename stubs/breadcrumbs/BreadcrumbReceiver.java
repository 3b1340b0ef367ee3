// Plain stand-in for an internal class of Firebase Crashlytics, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package breadcrumbs;

public class BreadcrumbReceiver {
    public void register(handlers.BreadcrumbSink sink) {
    }
}
