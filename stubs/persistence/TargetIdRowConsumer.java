// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import android.util.SparseArray;
import java.util.function.Consumer;

public class TargetIdRowConsumer implements Consumer {
    public TargetIdRowConsumer(SqliteTargetCache cache, SparseArray<TargetData> targets, int[] count, int kind) {
    }

    @Override
    public void accept(Object row) {
    }
}
