/*
 * Concatenates the parts in order with no separator, so ("a", "b") gives "ab".
 */
package app.text;

public final class StringJoin {
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
