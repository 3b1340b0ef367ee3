/*
 * Tracks StartApp interstitial display for the manager. It sets and clears the startAppAdShowing
 * flag shared with AdMobCallback and logs impressions and clicks. On hiding it notifies only the
 * resetTimer callback.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import com.MyApplication;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppAdListener implements AdDisplayListener {

    public final AdManager tracker;

    public StartAppAdListener(AdManager tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void adDisplayed(Ad ad) {
        tracker.startAppAdShowing = true;
        tracker.logAdEvent("IMPRESSION", "startapp");
    }

    @Override
    public final void adHidden(Ad ad) {
        tracker.startAppAdShowing = false;
        InterstitialCallbackSet callbackSet = tracker.interstitialCallbacks;
        // Unlike the AdMob path, no other callback slot hears that the ad was hidden.
        if (callbackSet.resetTimer != null) {
            ((AdEventCallback) callbackSet.resetTimer).onAdHidden();
        }
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
    }

    @Override
    public final void adClicked(Ad ad) {
        tracker.logAdEvent("CLICK", "startapp");
        MyApplication.instance.firebaseAnalytics.logEvent("INTER_CLICKED", null);
    }
}
