// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package app.segments;

/** Selector text helpers. */
public class Selectors {
    public static String prefix(String text, int length) {
        return text.substring(0, Math.min(length, text.length()));
    }

    public static String prefix(String text, String prefix) {
        return prefix + text;
    }
}
