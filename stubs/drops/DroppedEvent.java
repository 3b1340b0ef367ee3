// Plain stand-in for an internal class of Google's datatransport library, which no registry here
// serves; the app's merged classes name it, and nothing in the app runs it.
package drops;

public class DroppedEvent {
    public enum Reason { MAX_RETRIES_REACHED }
}
