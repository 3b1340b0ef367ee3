// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.function.Consumer;

public class TargetRowConsumer implements Consumer {
    public TargetRowConsumer(int kind, SqliteTargetCache cache, Consumer next) {
    }

    @Override
    public void accept(Object row) {
    }
}
