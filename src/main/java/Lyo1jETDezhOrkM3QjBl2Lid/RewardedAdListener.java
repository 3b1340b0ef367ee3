package Lyo1jETDezhOrkM3QjBl2Lid;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Tracks whether the rewarded video is showing and loads the next one once it is hidden.
 */
public final class RewardedAdListener implements AdDisplayListener
{
    public final AdManager host;

    public RewardedAdListener(AdManager loader) {
        host = loader;
    }

    @Override
    public final void adDisplayed(Ad ad) {
        // Set here and cleared only in adHidden; a failed display leaves it unchanged.
        host.startAppAdShowing = true;
    }

    @Override
    public final void adHidden(Ad ad) {
        host.startAppAdShowing = false;
        // Queues the next rewarded video as soon as this one closes.
        host.startAppSplashAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
    }

    @Override
    public final void adClicked(Ad ad) {
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
    }
}
