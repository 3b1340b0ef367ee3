// Stand-in for the MRAID ad container of the IAB VAST/MRAID library the app bundled, an ad
// renderer not rebuilt here: it only holds the listener its clicks go to.
package com.ralrero.iab.mraid;

public class MraidContainer {
    public interface Listener {
    }

    public Listener listener;
}
