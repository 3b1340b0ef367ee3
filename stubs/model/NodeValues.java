// Stand-in for the Firestore SDK's internal value helpers.
package model;

import data.Node;
import java.util.List;
import java.util.Objects;

public final class NodeValues {
    private NodeValues() {
    }

    public static boolean isArray(Node node) {
        return node != null && node.getValue() instanceof List;
    }

    /** Whether the array holds an element equal to the value. */
    public static boolean arrayContains(Object array, Node value) {
        for (Object element : (List<?>) array) {
            if (Objects.equals(element, value.getValue())) return true;
        }
        return false;
    }
}
