// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package analytics;

/** Collects player analytics events for its listeners. */
public class EventCollector {
    public final Listeners listeners = new Listeners();

    public AdIndex.Entry currentEntry() {
        return new AdIndex.Entry();
    }

    public void sendEvent(AdIndex.Entry entry, int eventId, EntryAction action) {
    }

    public static class Listeners {
        public void release() {
        }
    }
}
