// Plain stand-in for an internal class of Google's datatransport library, which no registry here
// serves; the app's merged classes name it, and nothing in the app runs it.
package persistence;

/** The event store on SQLite. */
public class LocalEventStore {
    public static encoding.PayloadEncoding defaultEncoding = new encoding.PayloadEncoding();

    public interface RowMapper {
        Object apply(Object row);
    }

    public void recordDroppedEvents(int count, metrics.DroppedEvent.DropReason reason, String logSource) {
    }
}
