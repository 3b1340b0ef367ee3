// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: it answers no fill
// unless a test makes a unit available, and showing an ad calls back as the SDK would.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MobileAds {
    static final Set<String> availableUnits = new HashSet<>();
    static RequestConfiguration requestConfiguration;
    public static int inspectorOpened;

    /** A test's own call: the next loads of this unit fill. */
    public static void makeAdAvailable(String adUnitId) {
        availableUnits.add(adUnitId);
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(Collections::emptyMap);
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        inspectorOpened++;
    }
}
