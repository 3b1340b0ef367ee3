// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the MRAID controller. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public class DTBAdMRAIDController {
    public static void DtdpyyEExH8a8qE998AKE16fdC8g(DTBAdMRAIDController c) {
    }

    public static void P02FdWW3iB9fVJV6(DTBAdMRAIDController c) {
    }

    public static void Wr2h8HD23sF4zj6wHjEfO1S6s2(DTBAdMRAIDController c, String command) {
    }

    /** The touch is not consumed. */
    public static boolean X8JodzlHlAE8HuC0Gv9TNNf(DTBAdMRAIDController c, View view, MotionEvent event) {
        return false;
    }
}
