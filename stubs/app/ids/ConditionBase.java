// Stand-in for the Firestore SDK's internal field filter, which no registry serves: a condition
// on one field of a document, by operator and value.
package app.ids;

import data.Node;
import model.Document;
import model.Tokens;

public abstract class ConditionBase {
    public enum Operator { ARRAY_CONTAINS }

    public final Tokens targetId;
    public final Operator operator;
    public final Node arrayValue;

    protected ConditionBase(Tokens targetId, Operator operator, Node arrayValue) {
        this.targetId = targetId;
        this.operator = operator;
        this.arrayValue = arrayValue;
    }

    public abstract boolean matches(Document ctx);
}
