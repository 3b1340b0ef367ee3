/*
 * Null-tolerant comparison: null sorts before any non-null value.
 */
package comparison;

import org.jetbrains.annotations.Nullable;

public class ComparableUtils {
    public static final int compare(@Nullable Comparable a, @Nullable Comparable b) {
        // The same reference, including two nulls, compares equal.
        if(a == b) {
            return 0;
        }
        if(a == null) {
            return -1;
        }
        if(b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
