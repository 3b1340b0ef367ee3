package Lyo1jETDezhOrkM3QjBl2Lid;

import com.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Each event goes to exactly one entry, chosen in the fixed order primary, secondary, tertiary,
 * fallback. A later slot never hears an event while an earlier slot is set.
 */
public final class AdMobCallback extends FullScreenContentCallback {

    public final AdMobHolder owner;

    public AdMobCallback(AdMobHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCallbacks.InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.primary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.primary).onFailed();
        } else if (callbackSet.secondary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.secondary).onFailed();
        } else if (callbackSet.tertiary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.tertiary).onFailed();
        } else if (callbackSet.fallback != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.fallback).onFailed();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before any entry runs, so the entries already see no ad as showing.
        owner.manager.startAppAdShowing = false;
        // This undoes the registration made in onAdShowedFullScreenContent, so the lifecycle
        // callbacks are attached only while an ad is on screen.
        MyApplication.instance
                .unregisterActivityLifecycleCallbacks(owner.manager.rewardedVideoListenerHolder);
        // The reload reuses this holder's adIndex, so adIndex must stay a valid index into
        // config.getAdUnitIds().
        AdCallbacks.InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        // The back-press entry nulls its own slot here, so the next ad's events go to whichever
        // slot is set at that time.
        if (callbackSet.primary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.primary).onDismissed();
        } else if (callbackSet.secondary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.secondary).onDismissed();
        } else if (callbackSet.tertiary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.tertiary).onDismissed();
        } else if (callbackSet.fallback != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.fallback).onDismissed();
        }
        // After the ad is dismissed we start loading the next ad
        InterstitialAd.load(
                MyApplication.instance.mainActivity,
                (String) owner.manager.config
                        .getAdUnitIds()
                        .get(owner.adIndex),
                owner.manager.buildAdRequest(),
                owner.manager.adMobLoadCallback);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Registration happens only once the ad has actually shown, so a show failure leaves
        // nothing to unregister.
        owner.manager.startAppAdShowing = true;
        owner.manager.logAdEvent("IMPRESSION", "admob");
        MyApplication.instance
                .registerActivityLifecycleCallbacks(owner.manager.rewardedVideoListenerHolder);
        AdCallbacks.InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.primary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.primary).onShown();
        } else if (callbackSet.secondary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.secondary).onShown();
        } else if (callbackSet.tertiary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.tertiary).onShown();
        } else if (callbackSet.fallback != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.fallback).onShown();
        }
    }

    @Override
    public final void onAdClicked() {
        // The click is recorded on the manager before logging and before any entry runs.
        owner.manager.recordAdmobClick();
        owner.manager.logAdEvent("CLICK", "admob");
        MyApplication.instance.analytics.logEvent(null, "INTER_CLICKED");
        AdCallbacks.InterstitialCallbackSet callbackSet = owner.manager.interstitialCallbacks;
        if (callbackSet.primary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.primary).onClicked();
        } else if (callbackSet.secondary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.secondary).onClicked();
        } else if (callbackSet.tertiary != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.tertiary).onClicked();
        } else if (callbackSet.fallback != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.fallback).onClicked();
        }
    }
}
