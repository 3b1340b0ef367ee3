// Plain stand-in for an internal class of Firebase Crashlytics, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package analytics;

/** An analytics event logger over a connector. */
public class CrashlyticsOriginAnalyticsEventLogger {
    public CrashlyticsOriginAnalyticsEventLogger(connector.AnalyticsBridge bridge) {
    }
}
