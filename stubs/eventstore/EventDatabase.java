// Plain stand-in for an internal class of Google's datatransport library, which no registry here
// serves; the app's merged classes name it, and nothing in the app runs it.
package eventstore;

public class EventDatabase {
    public static final eventformat.EventFormat EVENT_FORMAT = new eventformat.EventFormat();

    public interface CursorFunction {
        Object apply(Object cursor);
    }

    public void recordDroppedEvents(int count, drops.DroppedEvent.Reason reason, String logSource) {
    }
}
