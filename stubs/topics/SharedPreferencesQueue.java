// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package topics;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A queue of topic operations persisted in preferences. */
public class SharedPreferencesQueue {
    public String separator = ",";
    public final ArrayDeque<String> entries = new ArrayDeque<>();
    public Executor executor;
}
