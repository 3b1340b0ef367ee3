/*
 * Relays one AdMob interstitial's full-screen events to the app's listeners and to state shared
 * through owner.manager. Each event goes to just one AdEventCallback: the first non-null of
 * onClosedCallback, deferredCallback, preloadCallback and fallback. A set onClosedCallback
 * therefore hides the event from the rest. Showing the ad sets startAppAdShowing and registers
 * rewardedVideoListenerHolder for activity lifecycle events. Dismissal clears the flag,
 * unregisters the holder and starts loading the next interstitial.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import com.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdMobCallback extends FullScreenContentCallback {

    /**
     * Its manager supplies the callbacks, config and flags, and its adIndex picks the ad unit that
     * is reloaded after dismissal.
     */
    public final AdMobHolder owner;

    public AdMobCallback(AdMobHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.onClosedCallback != null) {
            ((AdEventCallback) callbackSet.onClosedCallback).onAdNotDisplayed();
        } else if (callbackSet.deferredCallback != null) {
            ((AdEventCallback) callbackSet.deferredCallback).onAdNotDisplayed();
        } else if (callbackSet.preloadCallback != null) {
            ((AdEventCallback) callbackSet.preloadCallback).onAdNotDisplayed();
        } else if (callbackSet.fallback != null) {
            ((AdEventCallback) callbackSet.fallback).onAdNotDisplayed();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before any callback runs, so a listener that reads startAppAdShowing already
        // sees the ad as gone.
        owner.manager.startAppAdShowing = false;
        MyApplication.instance
                .unregisterActivityLifecycleCallbacks(owner.manager.rewardedVideoListenerHolder);
        // The reload reuses this holder's adIndex, so adIndex must stay a valid index into
        // config.getInterstitialUnitIds().
        InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.onClosedCallback != null) {
            ((AdEventCallback) callbackSet.onClosedCallback).onAdHidden();
        } else if (callbackSet.deferredCallback != null) {
            ((AdEventCallback) callbackSet.deferredCallback).onAdHidden();
        } else if (callbackSet.preloadCallback != null) {
            ((AdEventCallback) callbackSet.preloadCallback).onAdHidden();
        } else if (callbackSet.fallback != null) {
            ((AdEventCallback) callbackSet.fallback).onAdHidden();
        }
        // After the ad is dismissed we start loading the next ad
        InterstitialAd.load(
                MyApplication.instance.mainActivity,
                (String) owner.manager.config
                        .getInterstitialUnitIds()
                        .get(owner.adIndex),
                owner.manager.buildAdRequest(),
                owner.manager.interstitialLoadCallback);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // StartAppAdListener sets the same flag, so it reads true while either network's
        // interstitial is on screen.
        owner.manager.startAppAdShowing = true;
        owner.manager.logAdEvent("IMPRESSION", "admob");
        // Paired with the unregister on dismissal, so the holder gets lifecycle events only while
        // the ad is shown.
        MyApplication.instance
                .registerActivityLifecycleCallbacks(owner.manager.rewardedVideoListenerHolder);
        InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.onClosedCallback != null) {
            ((AdEventCallback) callbackSet.onClosedCallback).onAdDisplayed();
        } else if (callbackSet.deferredCallback != null) {
            ((AdEventCallback) callbackSet.deferredCallback).onAdDisplayed();
        } else if (callbackSet.preloadCallback != null) {
            ((AdEventCallback) callbackSet.preloadCallback).onAdDisplayed();
        } else if (callbackSet.fallback != null) {
            ((AdEventCallback) callbackSet.fallback).onAdDisplayed();
        }
    }

    @Override
    public final void onAdClicked() {
        // The click is counted first, then logged as CLICK for admob and sent to Firebase
        // Analytics as INTER_CLICKED with no parameters.
        owner.manager.recordAdmobClick();
        owner.manager.logAdEvent("CLICK", "admob");
        MyApplication.instance.firebaseAnalytics.logEvent("INTER_CLICKED", null);
        InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.onClosedCallback != null) {
            ((AdEventCallback) callbackSet.onClosedCallback).onAdClicked();
        } else if (callbackSet.deferredCallback != null) {
            ((AdEventCallback) callbackSet.deferredCallback).onAdClicked();
        } else if (callbackSet.preloadCallback != null) {
            ((AdEventCallback) callbackSet.preloadCallback).onAdClicked();
        } else if (callbackSet.fallback != null) {
            ((AdEventCallback) callbackSet.fallback).onAdClicked();
        }
    }
}
