// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package logging;

public class Logger {
    public static void log(int level, String tag, String message) {
    }
}
