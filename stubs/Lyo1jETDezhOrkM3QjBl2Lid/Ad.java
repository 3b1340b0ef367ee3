// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package Lyo1jETDezhOrkM3QjBl2Lid;

/** Logging. */
public class Ad {
    public static class AdIndex {
        public static void log(int level, String tag, String format, Object... args) {
        }
    }
}
