// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the ad web view. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class DTBAdView extends View {
    public DTBAdView(Context context) {
        super(context);
    }

    public static class WebBridge {
        public static void P02FdWW3iB9fVJV6(WebBridge bridge, String message) {
        }
    }

    /** The touch is not consumed. */
    public static boolean Wr2h8HD23sF4zj6wHjEfO1S6s2(DTBAdView adView, View view, MotionEvent event) {
        return false;
    }
}
