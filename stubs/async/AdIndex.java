// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package async;

/** A queue of work run after delays. */
public class AdIndex {
    public enum TimerKind { INDEX_BACKFILL }

    public Object enqueueAfterDelay(Object timerKind, long delay, Runnable task) {
        return task;
    }
}
