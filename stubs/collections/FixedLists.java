// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package collections;

import java.util.Arrays;
import java.util.Collection;

public class FixedLists {
    public static FixedList of(Object... items) {
        return new FixedList(Arrays.asList(items));
    }

    public static FixedList copyOf(Collection<?> items) {
        return new FixedList(items);
    }
}
