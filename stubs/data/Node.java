// Stand-in for the Firestore SDK's internal field value: a value, a list for an array field.
package data;

public final class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
