// Stand-in for the public API of the Appodeal ad SDK, which no registry here serves: it answers no
// fill unless a test makes an ad type available, and showing one calls back as the SDK would.
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);
    void onInterstitialFailedToLoad();
    void onInterstitialShown();
    void onInterstitialShowFailed();
    void onInterstitialClicked();
    void onInterstitialClosed();
    void onInterstitialExpired();
}
