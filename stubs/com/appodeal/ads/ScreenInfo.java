// Stand-in for the Appodeal SDK's screen helper, an ad service not rebuilt here.
package com.appodeal.ads;

import android.content.Context;

public final class ScreenInfo {
    private ScreenInfo() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
