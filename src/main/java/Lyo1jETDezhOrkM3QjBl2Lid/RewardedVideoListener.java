/*
 * Relays Appodeal rewarded-video events to the owner's resetTimer entry and keeps the shared
 * startAppAdShowing flag in step with the ad. Only finished, closed and shown do anything; load,
 * load-failure, expiry, click and show-failure events are ignored.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoListener implements RewardedVideoCallbacks
{
    public final AdManager owner;

    public RewardedVideoListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        // A finished video counts as earning the reward; the amount and name arguments are not
        // passed on.
        AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.resetTimer;
        if (interstitialCallbackEntry != null)
            interstitialCallbackEntry.onRewardEarned();
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
        // Closing clears startAppAdShowing but leaves dialogShown set.
        this.owner.startAppAdShowing = false;
        AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.resetTimer;
        if (interstitialCallbackEntry != null)
            interstitialCallbackEntry.onAdHidden();
    }

    @Override
    public final void onRewardedVideoShown() {
        this.owner.startAppAdShowing = true;
        this.owner.dialogShown = true;
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoLoaded(boolean z) {
    }
}
