// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package topics;

public class TopicOperation {
    public final String serialized;

    public TopicOperation(String operation, String topic) {
        this.serialized = operation + "!" + topic;
    }
}
