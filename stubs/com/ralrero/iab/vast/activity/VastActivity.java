// Stand-in for the video player of the IAB VAST/MRAID ad library the app bundled, under the name
// its click listeners use; an ad renderer not rebuilt here. It keeps the playback state that they
// read and reset, and lists what it is told.
package com.ralrero.iab.vast.activity;

import java.util.ArrayList;
import java.util.List;

public class VastActivity {
    /** Playback state: whether playback completed, and the position reached. */
    public static final class PlaybackState {
        public boolean completed;
        public int position;
    }

    /** The ad being played, and its media file. */
    public static final class Request {
        public Media media = new Media();
    }

    public static final class Media {
        public String fileUrl;
    }

    public final PlaybackState playbackState = new PlaybackState();
    public final Request request = new Request();
    /** What the player was told, in order. */
    public final List<String> events = new ArrayList<>();

    /** The call to action. */
    public static void clickThrough(VastActivity player) {
        player.track("clickThrough");
    }

    /** Close or skip. */
    public void close() {
        track("close");
    }

    /** A restart is allowed once playback has completed. */
    public boolean canRestart() {
        return playbackState.completed;
    }

    /** Hides the end card. */
    public void hideEndCard() {
    }

    /** Plays the media file. */
    public void play(String media) {
        events.add("play " + media);
    }

    public void track(String event) {
        events.add(event);
    }
}
