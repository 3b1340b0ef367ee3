// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package mapping;

import java.util.function.Function;

public class IndexedMapper implements Function<Object, Object> {
    public IndexedMapper(int kind) {
    }

    @Override
    public Object apply(Object row) {
        return 0L;
    }
}
