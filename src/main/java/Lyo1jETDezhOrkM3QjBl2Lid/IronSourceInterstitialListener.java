/*
 * Relays IronSource interstitial events to one waiting AdEventCallback, picked again from the
 * owner's InterstitialCallbackSet on every event. It also keeps the owner's startAppAdShowing flag
 * in step with the ad being open, logs opens and clicks, and asks IronSource for the next ad once
 * one closes.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import com.MyApplication;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Forwards IronSource interstitial events to the first callback set, in the order the other
 * networks' listeners use; a closed ad loads the next one.
 */
public final class IronSourceInterstitialListener implements InterstitialListener {
    public final AdManager owner;

    public IronSourceInterstitialListener(AdManager owner) {
        this.owner = owner;
        // Set as soon as a listener is built, so the owner can tell that IronSource events now
        // have somewhere to go.
        owner.ironSourceInterstitialListenerSet = true;
    }

    /**
     * The order is splash on open, deferred, preload, then fallback; when all four are null, every
     * event is dropped.
     */
    private AdEventCallback first() {
        InterstitialCallbackSet set = owner.interstitialCallbacks;
        if (set.onClosedCallback != null) return set.onClosedCallback;
        if (set.deferredCallback != null) return set.deferredCallback;
        if (set.preloadCallback != null) return set.preloadCallback;
        return set.fallback;
    }

    @Override
    public void onInterstitialAdReady() {
        AdEventCallback callback = first();
        // A ready ad is not announced while the flag says a full-screen ad is already up.
        if (callback != null && !owner.startAppAdShowing) callback.onAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        AdEventCallback callback = first();
        if (callback != null) callback.onAdFailed();
    }

    @Override
    public void onInterstitialAdOpened() {
        // Set before the callback runs, so a ready event that arrives while this ad is open is
        // held back until the close clears the flag.
        owner.startAppAdShowing = true;
        owner.logAdEvent("IMPRESSION", "ironsource");
        AdEventCallback callback = first();
        if (callback != null) callback.onAdDisplayed();
    }

    @Override
    public void onInterstitialAdClosed() {
        owner.startAppAdShowing = false;
        AdEventCallback callback = first();
        if (callback != null) callback.onAdHidden();
        // The load is started after the callback, so a later show finds an ad waiting.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        AdEventCallback callback = first();
        if (callback != null) callback.onAdNotDisplayed();
    }

    @Override
    public void onInterstitialAdClicked() {
        owner.logAdEvent("CLICK", "ironsource");
        MyApplication.instance.firebaseAnalytics.logEvent("INTER_CLICKED", null);
        AdEventCallback callback = first();
        if (callback != null) callback.onAdClicked();
    }
}
