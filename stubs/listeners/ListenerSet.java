// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package listeners;

public class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
