/*
 * Joins a prefix and an int's decimal form: ("id", 7) gives "id7".
 */
package app.format;

public final class StringConcat {
    public static String join(String prefix, int value) {
        return prefix + value;
    }
}
