// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: it answers no fill
// unless a test makes a unit available, and showing an ad calls back as the SDK would.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener == null) return;
        if (MobileAds.availableUnits.contains(adUnitId)) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(MobileAds.noFill());
    }

    /** The user taps the banner: the SDK opens the ad's page. */
    @Override
    public boolean performClick() {
        if (adListener != null) adListener.onAdOpened();
        return true;
    }

    public void destroy() {
        adListener = null;
    }
}
