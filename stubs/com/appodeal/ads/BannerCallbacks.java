// Stand-in for the public API of the Appodeal ad SDK, which no registry here serves: it answers no
// fill unless a test makes an ad type available, and showing one calls back as the SDK would.
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean isPrecache);
    void onBannerFailedToLoad();
    void onBannerShown();
    void onBannerShowFailed();
    void onBannerClicked();
    void onBannerExpired();
}
