// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package indexing;

/** Writes index entries in the background. */
public class Backfiller {
    public static long backfillDelay;
    public Persistence persistence;

    /** Writes the pending index entries and tells how many. */
    public Integer backfill() {
        return 0;
    }

    public static class BackfillScheduler {
        public Backfiller this$0;
        public async.AdIndex scheduler;
    }

    public interface Persistence {
        Object runTransaction(String action, java.util.function.Supplier<?> work);
    }
}
