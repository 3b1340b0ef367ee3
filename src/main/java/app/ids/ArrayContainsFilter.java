/*
 * Matches a document when its node at the inherited targetId is an array holding the inherited
 * arrayValue, with the constructor registering the ARRAY_CONTAINS operator.
 */
package app.ids;

import static model.NodeValues.arrayContains;
import static model.NodeValues.isArray;

import data.Node;
import model.Document;
import model.Tokens;

public final class ArrayContainsFilter extends ConditionBase {
    @Override
    public final boolean matches(final Document ctx) {
        final Node node = ctx.getNode(targetId);
        // The isArray check runs first, so non-array nodes yield false and never reach
        // arrayContains.
        return
            isArray(node) && arrayContains(node.getValue(), arrayValue);
    }

    public ArrayContainsFilter(
        final Tokens tokens,
        final Node argument
    ) {
        super(tokens, Operator.ARRAY_CONTAINS, argument);
    }
}
