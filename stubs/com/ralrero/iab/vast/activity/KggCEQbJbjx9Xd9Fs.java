// Stand-in for the video player of the IAB VAST/MRAID ad library the app bundled, under the name
// its click listeners use; an ad renderer not rebuilt here. It keeps the playback state that they
// read and reset, and lists what it is told.
package com.ralrero.iab.vast.activity;

import java.util.ArrayList;
import java.util.List;

public class KggCEQbJbjx9Xd9Fs {
    /** Playback state: whether playback completed, and the position reached. */
    public static final class CofwmEAEh6DxpBP4715RJbXbYGzD {
        public boolean YBpCfFBpGou4e9RTOn;
        public int Rm7fjbNtOngmODRoHPBQ;
    }

    /** The ad being played, and its media file. */
    public static final class Request {
        public Media Rm7fjbNtOngmODRoHPBQ = new Media();
    }

    public static final class Media {
        public String Si7bY9cptVT5uNtBnPuEkkIob;
    }

    public final CofwmEAEh6DxpBP4715RJbXbYGzD XpU6vmuH3TX9Whb0WJLBBcAA = new CofwmEAEh6DxpBP4715RJbXbYGzD();
    public final Request PBvFwprn20Jw0g1sDQRbIuCaf = new Request();
    /** What the player was told, in order. */
    public final List<String> events = new ArrayList<>();

    /** The call to action. */
    public static void YBpCfFBpGou4e9RTOn(KggCEQbJbjx9Xd9Fs player) {
        player.dA3QtvjwXQBFvFXpBlseYteLhERpN("clickThrough");
    }

    /** Close or skip. */
    public void bWCX0z7a5mL3() {
        dA3QtvjwXQBFvFXpBlseYteLhERpN("close");
    }

    /** A restart is allowed once playback has completed. */
    public boolean VOVaKsXwVBY1dGXcgbeHfx() {
        return XpU6vmuH3TX9Whb0WJLBBcAA.YBpCfFBpGou4e9RTOn;
    }

    /** Hides the end card. */
    public void foUgJnXmUbXU2m81() {
    }

    /** Plays the media file. */
    public void Si7bY9cptVT5uNtBnPuEkkIob(String media) {
        events.add("play " + media);
    }

    public void dA3QtvjwXQBFvFXpBlseYteLhERpN(String event) {
        events.add(event);
    }
}
