// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package tracks;

/** A group of tracks of one kind. */
public class TrackSet {
    public int length;
    public player.MediaFormat[] formats = new player.MediaFormat[0];
}
