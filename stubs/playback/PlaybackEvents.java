// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package playback;

import java.util.List;

public class PlaybackEvents {
    public interface Listener {
        void onCuesChanged(List cues);
        void onVideoSizeChanged(video.VideoDimensions size);
    }
}
