/*
 * Passes IronSource rewarded video events to the owner's resetTimer callback. It holds
 * startAppAdShowing true from open to close, which also makes the interstitial listener hold back
 * its ready events during that time.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Forwards IronSource rewarded video events to the owner's rewarded callback, as
 * RewardedVideoListener does for Appodeal.
 */
public final class IronSourceRewardedListener implements RewardedVideoListener {
    public final AdManager owner;

    public IronSourceRewardedListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The callback is read again on each event, so one set or cleared in between is honoured;
        // with none set, the reward is dropped.
        AdEventCallback callback = owner.interstitialCallbacks.resetTimer;
        if (callback != null) callback.onRewardEarned();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        owner.startAppAdShowing = false;
        AdEventCallback callback = owner.interstitialCallbacks.resetTimer;
        if (callback != null) callback.onAdHidden();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        owner.startAppAdShowing = true;
    }

    @Override public void onRewardedVideoAvailabilityChanged(boolean available) {}
    /**
     * Show failures and clicks are ignored, so a show that never opens leaves the flag as it was.
     */
    @Override public void onRewardedVideoAdShowFailed(IronSourceError error) {}
    @Override public void onRewardedVideoAdClicked(Placement placement) {}
}
