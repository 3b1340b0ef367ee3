package Lyo1jETDezhOrkM3QjBl2Lid;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The load callback of one AdMob interstitial unit: which manager asked and at which index of its
 * unit list.
 */
public abstract class AdMobHolder extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final int adIndex;

    public AdMobHolder(AdManager manager, int adIndex) {
        this.manager = manager;
        this.adIndex = adIndex;
    }
}
