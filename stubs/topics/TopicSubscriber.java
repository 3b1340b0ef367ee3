// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package topics;

import java.util.HashMap;
import java.util.Map;

public class TopicSubscriber {
    public TopicStore store = new TopicStore();
    public final Map<String, Object> pendingOperations = new HashMap<>();

    public void startSyncIfNeeded() {
    }
}
