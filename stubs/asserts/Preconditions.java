// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package asserts;

public class Preconditions {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) throw new IllegalStateException(String.format(format, args));
    }
}
