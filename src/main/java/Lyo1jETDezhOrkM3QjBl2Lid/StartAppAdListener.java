package Lyo1jETDezhOrkM3QjBl2Lid;

import com.MyApplication;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppAdListener implements AdDisplayListener {

    public final InterstitialManager tracker;

    public StartAppAdListener(InterstitialManager tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void adDisplayed(Ad ad) {
        // The AdMob callbacks set and clear this same flag.
        tracker.startAppAdShowing = true;
        tracker.logAdEvent("IMPRESSION", "startapp");
    }

    @Override
    public final void adHidden(Ad ad) {
        tracker.startAppAdShowing = false;
        // Only the StartApp entry is told. The primary to fallback slots receive AdMob events.
        AdCallbacks.InterstitialCallbackSet callbackSet = tracker.interstitialCallbacks;
        if (callbackSet.startAppEntry != null) {
            ((AdCallbacks.InterstitialCallbackEntry) callbackSet.startAppEntry).onHidden();
        }
    }

    /**
     * Empty: a display failure leaves the flag unchanged and notifies no entry.
     */
    @Override
    public final void adNotDisplayed(Ad ad) {
    }

    @Override
    public final void adClicked(Ad ad) {
        tracker.logAdEvent("CLICK", "startapp");
        MyApplication.instance.analytics.logEvent(null, "INTER_CLICKED");
    }
}
