// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package streams;

/** A stream to the backend. */
public class ManagedStream {
    public static long checkDelay;
    public StreamState state;
    public Backoff backoff = new Backoff();
    public Object scheduledCheck;
    public async.AdIndex asyncQueue;
    public Object timerKind;

    public static class StreamCallback {
        public ManagedStream this$0;
    }

    public static class Backoff {
        public void reset() {
        }
    }
}
