// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package util;

public class Strings {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
