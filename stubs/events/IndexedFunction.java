// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package events;

import java.util.function.Function;

public class IndexedFunction implements Function<Object, Object> {
    public IndexedFunction(int kind) {
    }

    @Override
    public Object apply(Object row) {
        return 0L;
    }
}
