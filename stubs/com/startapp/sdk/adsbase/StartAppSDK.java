// Stand-in for the StartApp (Start.io) ad SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    static String appId;
    static boolean returnAds = true;
    static boolean consent;
    static boolean fills;

    /** A test's own call: the next loads fill. */
    public static void makeAdAvailable() {
        fills = true;
    }

    /** Whether a load now fills: the SDK is initialised and a test made an ad available. */
    public static boolean canFill() {
        return appId != null && fills;
    }

    public static void init(Context context, String id, boolean returnAdsEnabled) {
        appId = id;
        returnAds = returnAdsEnabled;
    }

    public static void enableReturnAds(boolean enabled) {
        returnAds = enabled;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consent = enabled;
    }
}
