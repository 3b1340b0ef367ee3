// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package collect;

/** An unmodifiable list and its builder. */
public class FrozenList extends FrozenCollection {
    public static final Cursor EMPTY_CURSOR = new Cursor();

    public static class Cursor {
    }

    public static class Builder {
        private final FrozenList list = new FrozenList();

        public Builder add(Object item) {
            list.add(item);
            return this;
        }

        public FrozenList build() {
            return list;
        }
    }
}
