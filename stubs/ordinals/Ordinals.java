// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package ordinals;

public class Ordinals {
    public static boolean matches(int value, int ordinal) {
        return value == ordinal;
    }
}
