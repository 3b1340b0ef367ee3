// Stand-in for the StartApp (Start.io) ad SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import com.startapp.sdk.adsbase.StartAppSDK;

public final class Banner extends FrameLayout {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        if (StartAppSDK.canFill()) listener.onReceiveAd(this);
        else listener.onFailedToReceiveAd(this);
    }
}
