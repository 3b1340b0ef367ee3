// Stand-in for the MRAID ad view of the IAB VAST/MRAID library the app bundled, an ad renderer not
// rebuilt here: a click on its container does nothing more.
package com.ralrero.iab.mraid;

public class MraidView implements MraidContainer.Listener {
    public void onContainerClick() {
    }
}
