// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package collections;

import java.util.ArrayList;
import java.util.Collection;

/** An immutable list. */
public class FixedList extends ArrayList {
    FixedList(Collection<?> items) {
        super(items);
    }

    @Override
    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(super.listIterator(index));
    }
}
