// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package events;

public interface EventListener {
    void onLoaded();
    void onRemoved();
    void onAcquired();
    void onActivated();
    void onRestored();
    void onReleased();
    void onClosed();
}
