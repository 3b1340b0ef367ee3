// Stand-in for the IronSource mediation SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class IronSourceBannerLayout extends FrameLayout {
    public final ISBannerSize size;
    private BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    void load(boolean fills) {
        if (bannerListener == null) return;
        if (fills) bannerListener.onBannerAdLoaded();
        else bannerListener.onBannerAdLoadFailed(IronSource.noFill());
    }

    /** The user taps the banner. */
    @Override
    public boolean performClick() {
        if (bannerListener != null) bannerListener.onBannerAdClicked();
        return true;
    }
}
