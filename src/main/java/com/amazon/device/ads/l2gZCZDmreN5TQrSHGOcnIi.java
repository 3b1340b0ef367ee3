/*
 * Holds one static method taking a video listener and a view; its body does nothing.
 */
package com.amazon.device.ads;

import android.view.View;

public final class l2gZCZDmreN5TQrSHGOcnIi {
	
    public static void P02FdWW3iB9fVJV6(DTBAdVideoListener dtbadvideolistener, View view) {
    }
}
