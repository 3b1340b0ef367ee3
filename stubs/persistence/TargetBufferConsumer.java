// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.function.Consumer;

public class TargetBufferConsumer implements Consumer {
    public TargetBufferConsumer(LruGarbageCollector.SequenceNumberBuffer buffer, int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
