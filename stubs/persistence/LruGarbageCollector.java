// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.PriorityQueue;

public class LruGarbageCollector {
    public Params params = new Params();
    public LruDelegate delegate;

    public static class Params {
        public long minBytesThreshold;
    }

    public static class Results {
    }

    public static class SequenceNumberBuffer {
        public final PriorityQueue<Long> queue = new PriorityQueue<>();

        public SequenceNumberBuffer(int capacity) {
        }
    }
}
