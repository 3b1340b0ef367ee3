// Plain stand-in for an internal class of Firebase Crashlytics, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package androidx.lifecycle;

/** An analytics event logger over a connector. */
public class bCwuPirLujLqVZXvW4yKzDP2qTP {
    public bCwuPirLujLqVZXvW4yKzDP2qTP(connector.AnalyticsBridge bridge) {
    }
}
