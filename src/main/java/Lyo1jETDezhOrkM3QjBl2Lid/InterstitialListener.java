/*
 * Receives interstitial events from the Appodeal SDK and relays them to the entries in the owning
 * AdManager's interstitialCallbacks set. Load, click, show-failed, load-failed and shown events
 * each check onClosedCallback, deferredCallback, preloadCallback and fallback in that order and
 * notify only the first non-null one, so a later entry hears nothing while an earlier one is set.
 * The owner's startAppAdShowing flag is shared with the rewarded listeners: shown sets it, closed
 * clears it, and loaded events are dropped while it is set. Clicks and impressions are also logged
 * through the owner.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import android.os.Handler;
import android.os.Looper;

import com.MyApplication;
import com.appodeal.ads.InterstitialCallbacks;

/**
 * Interstitial listener that forwards each event to the first registered callback.
 */
public final class InterstitialListener implements InterstitialCallbacks
{
    /**
     * AdManager whose flags this listener updates and whose interstitialCallbacks set supplies the
     * receivers; every handler except expiry dereferences it, so a null owner throws on the first
     * such event.
     */
    public final AdManager owner;

    public InterstitialListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onInterstitialClosed() {
        // Cleared before anything else so that load events arriving after the close are forwarded
        // again.
        this.owner.startAppAdShowing = false;
        // The follow-up work is posted to the main thread with a 1 ms delay, so the TaskRunner
        // built from this listener runs after this callback has returned rather than inside it.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 0), 1);
    }

    @Override
    public final void onInterstitialLoaded(boolean z) {
        // While an ad is marked as showing, load events are dropped and no entry is notified. The
        // flag is set on show and cleared when the ad is closed.
        if (!this.owner.startAppAdShowing) {
            // Priority example: with onClosedCallback and fallback both set, only onClosedCallback
            // receives onAdLoaded and fallback is skipped.
            AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.onClosedCallback;
            if (interstitialCallbackEntry != null)
                interstitialCallbackEntry.onAdLoaded();
            else {
                interstitialCallbackEntry = this.owner.interstitialCallbacks.deferredCallback;
                if (interstitialCallbackEntry != null)
                    interstitialCallbackEntry.onAdLoaded();
                else {
                    interstitialCallbackEntry = this.owner.interstitialCallbacks.preloadCallback;
                    if (interstitialCallbackEntry != null)
                        interstitialCallbackEntry.onAdLoaded();
                    else {
                        interstitialCallbackEntry = this.owner.interstitialCallbacks.fallback;
                        if (interstitialCallbackEntry != null)
                            interstitialCallbackEntry.onAdLoaded();
                    }
                }
            }
        }
    }

    @Override
    public final void onInterstitialClicked() {
        // Logging happens before forwarding, so the click is recorded even when no entry in the
        // set is non-null.
        this.owner.logAdEvent("CLICK", "appodeal");
        MyApplication.instance.firebaseAnalytics.logEvent("INTER_CLICKED", null);
        // Same lookup order as for loaded events; the first non-null entry alone receives
        // onAdClicked.
        AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.onClosedCallback;
        if (interstitialCallbackEntry != null)
            interstitialCallbackEntry.onAdClicked();
        else {
            interstitialCallbackEntry = this.owner.interstitialCallbacks.deferredCallback;
            if (interstitialCallbackEntry != null)
                interstitialCallbackEntry.onAdClicked();
            else {
                interstitialCallbackEntry = this.owner.interstitialCallbacks.preloadCallback;
                if (interstitialCallbackEntry != null)
                    interstitialCallbackEntry.onAdClicked();
                else {
                    interstitialCallbackEntry = this.owner.interstitialCallbacks.fallback;
                    if (interstitialCallbackEntry != null)
                        interstitialCallbackEntry.onAdClicked();
                }
            }
        }
    }

    @Override
    public final void onInterstitialShowFailed() {
        // A failed show is reported as onAdNotDisplayed to the first non-null entry; neither flag
        // on the owner is changed.
        AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.onClosedCallback;
        if (interstitialCallbackEntry != null)
            interstitialCallbackEntry.onAdNotDisplayed();
        else {
            interstitialCallbackEntry = this.owner.interstitialCallbacks.deferredCallback;
            if (interstitialCallbackEntry != null)
                interstitialCallbackEntry.onAdNotDisplayed();
            else {
                interstitialCallbackEntry = this.owner.interstitialCallbacks.preloadCallback;
                if (interstitialCallbackEntry != null)
                    interstitialCallbackEntry.onAdNotDisplayed();
                else {
                    interstitialCallbackEntry = this.owner.interstitialCallbacks.fallback;
                    if (interstitialCallbackEntry != null)
                        interstitialCallbackEntry.onAdNotDisplayed();
                }
            }
        }
    }

    @Override
    public final void onInterstitialFailedToLoad() {
        // Load failures reach onAdFailed of the first non-null entry even while an ad is showing,
        // unlike loaded events, which are dropped in that state.
        AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.onClosedCallback;
        if (interstitialCallbackEntry != null)
            interstitialCallbackEntry.onAdFailed();
        else {
            interstitialCallbackEntry = this.owner.interstitialCallbacks.deferredCallback;
            if (interstitialCallbackEntry != null)
                interstitialCallbackEntry.onAdFailed();
            else {
                interstitialCallbackEntry = this.owner.interstitialCallbacks.preloadCallback;
                if (interstitialCallbackEntry != null)
                    interstitialCallbackEntry.onAdFailed();
                else {
                    interstitialCallbackEntry = this.owner.interstitialCallbacks.fallback;
                    if (interstitialCallbackEntry != null)
                        interstitialCallbackEntry.onAdFailed();
                }
            }
        }
    }

    /**
     * Expiry is ignored: no flag changes, no logging and no entry is notified.
     */
    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialShown() {
        // Both flags are set before any entry runs. Until the ad closes, startAppAdShowing
        // suppresses forwarding of onInterstitialLoaded.
        this.owner.startAppAdShowing = true;
        // In this listener dialogShown is only ever set to true; no handler here resets it.
        this.owner.dialogShown = true;
        // The impression is logged under the appodeal network before forwarding; unlike clicks, no
        // Firebase Analytics event is sent.
        this.owner.logAdEvent("IMPRESSION", "appodeal");
        AdEventCallback interstitialCallbackEntry = this.owner.interstitialCallbacks.onClosedCallback;
        if (interstitialCallbackEntry != null)
            interstitialCallbackEntry.onAdDisplayed();
        else {
            interstitialCallbackEntry = this.owner.interstitialCallbacks.deferredCallback;
            if (interstitialCallbackEntry != null)
                interstitialCallbackEntry.onAdDisplayed();
            else {
                interstitialCallbackEntry = this.owner.interstitialCallbacks.preloadCallback;
                if (interstitialCallbackEntry != null)
                    interstitialCallbackEntry.onAdDisplayed();
                else {
                    interstitialCallbackEntry = this.owner.interstitialCallbacks.fallback;
                    if (interstitialCallbackEntry != null)
                        interstitialCallbackEntry.onAdDisplayed();
                }
            }
        }
    }
}
