// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: it answers no fill
// unless a test makes a unit available, and showing an ad calls back as the SDK would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What interstitial and rewarded ads share: a unit id, a content callback and the show sequence. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /** Shown, then the user's part, then dismissed once the main looper runs. */
    protected void showThen(Runnable whileShown) {
        MobileAds.availableUnits.remove(adUnitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** The user taps the ad while it shows. */
    public void click() {
        if (callback != null) callback.onAdClicked();
    }

    protected static boolean fills(String adUnitId) {
        return MobileAds.availableUnits.contains(adUnitId);
    }

    protected static LoadAdError noFill() {
        return MobileAds.noFill();
    }
}
