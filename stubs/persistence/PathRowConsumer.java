// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.ArrayList;
import java.util.function.Consumer;

public class PathRowConsumer implements Consumer {
    public PathRowConsumer(SqliteLruDelegate delegate, int[] count, ArrayList paths, int kind) {
    }

    @Override
    public void accept(Object row) {
    }
}
