// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the expanded MRAID controller. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public class DTBAdMRAIDExpandedController {
    /** The touch is not consumed. */
    public static boolean mkrkeNdlipFch4U(DTBAdMRAIDExpandedController c, View view, MotionEvent event) {
        return false;
    }
}
