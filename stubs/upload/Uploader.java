// Plain stand-in for an internal class of Google's datatransport library, which no registry here
// serves; the app's merged classes name it, and nothing in the app runs it.
package upload;

public class Uploader {
    public EventStore eventStore;
    public Clock clock;

    public interface EventStore {
        void recordNextCallTime(long time, transport.UploadTarget target);
    }

    public interface Clock {
        long getTime();
    }
}
