// Stand-in for the Firestore SDK's internal document: its fields by path.
package model;

import data.Node;
import java.util.Map;

public final class Document {
    private final Map<String, Object> fields;

    public Document(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The field's value, or null when the document has no such field. */
    public Node getNode(Tokens path) {
        return fields.containsKey(path.path) ? new Node(fields.get(path.path)) : null;
    }
}
