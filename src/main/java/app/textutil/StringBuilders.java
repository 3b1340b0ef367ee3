/*
 * Builders started from one or two strings, for the caller to append to.
 */
package app.textutil;

public final class StringBuilders {
    public static StringBuilder prefixed(String start) {
        return new StringBuilder(start);
    }

    /**
     * Same as prefixed(first) followed by append(second).
     */
    public static StringBuilder concatenated(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
