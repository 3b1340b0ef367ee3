/*
 * Handles full-screen events of a Google Mobile Ads rewarded ad for the AdManager reached through
 * adHolder. Showing marks the owner as busy and registers rewardedVideoListenerHolder for activity
 * lifecycle events; dismissal undoes both, drops the spent ad and immediately loads a replacement
 * for the same placement.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import com.MyApplication;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback extends FullScreenContentCallback
{
    public final AdManager.AdHolder adHolder;

    public RewardedAdCallback(AdManager.AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdClicked() {
        // Clicks are counted, logged and sent to Firebase Analytics, then forwarded only to the
        // resetTimer entry, not through the interstitial chain.
        AdManager.recordAdmobClick();
        this.adHolder.owner.logAdEvent("CLICK", "admob");
        MyApplication.instance.firebaseAnalytics.logEvent("REWARDED_CLICKED", null);
        AdEventCallback rewardedCallback = this.adHolder.owner.interstitialCallbacks.resetTimer;
        if (rewardedCallback != null)
            rewardedCallback.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager owner = this.adHolder.owner;
        owner.startAppAdShowing = false;
        MyApplication.instance.unregisterActivityLifecycleCallbacks(owner.rewardedVideoListenerHolder);
        owner = this.adHolder.owner;
        // The spent ad is cleared before the reload; the new ad arrives through
        // rewardedLoadCallback, using the unit id mapped to this holder's placement.
        owner.rewardedAd = null;
        RewardedAd.load(MyApplication.instance.mainActivity, (String)owner.config.getRewardedUnitIds().get(this.adHolder.placement),
                this.adHolder.owner.buildAdRequest(), this.adHolder.owner.rewardedLoadCallback);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager owner = this.adHolder.owner;
        owner.startAppAdShowing = true;
        MyApplication.instance.registerActivityLifecycleCallbacks(owner.rewardedVideoListenerHolder);
    }
}
