// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.function.Function;

/** A row reader. */
public class LongRowReader implements Function<Object, Object> {
    public LongRowReader(int kind) {
    }

    @Override
    public Object apply(Object row) {
        return 0L;
    }
}
