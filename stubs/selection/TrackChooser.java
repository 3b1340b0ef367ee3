// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package selection;

/** Chooses tracks to play. */
public class TrackChooser {
    public static final collect.Ranking<Integer> FORMAT_ORDER = new collect.Ranking<>();

    public interface TrackEntry {
        interface Factory {
            collect.FrozenCollection selectVideoTracks(int rendererIndex, tracks.TrackSet group, int[] formatSupport);
        }
    }

    public static class Settings {
        public int viewportWidth = Integer.MAX_VALUE;
        public int viewportHeight = Integer.MAX_VALUE;
        public boolean viewportOrientationMayChange;
    }

    public static class TextTrackEntry implements TrackEntry {
        public TextTrackEntry(int rendererIndex, tracks.TrackSet group, int index, Settings settings, int support, String language) {
        }
    }

    public static class VideoTrackEntry implements TrackEntry {
        public VideoTrackEntry(int rendererIndex, tracks.TrackSet group, int index, Settings settings, int support, int mixedSupport, boolean withinMaxSize) {
        }
    }
}
