package adconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad settings that AdManager.loadConfig reads from remote config, and the per-network switches
 * that clicks turn off for the session.
 */
public final class AdConfig {
    public boolean npaEnabled;
    public boolean consentRequired;
    public boolean forceCt;
    public boolean ironSourceForceCt;
    public boolean splashOnOpen;
    public boolean splashOnExit;
    public boolean filterInstallSource;
    public boolean tiersLoaded;
    public boolean admobEnabled = true;
    public boolean ironSourceEnabled = true;
    public boolean startAppEnabled = true;
    public boolean appodealEnabled = true;

    public String ironSourceId;
    public String appodealId;
    public String startAppId;
    public String countriesTier1;
    public String countriesTier2;
    public String allowedInstallSources;
    public String testDeviceId;

    public long splashOnResumeFreq;
    public long bannerPreventTime;
    public long bannerCtLower;
    public long admobMinTier;
    public long admobLockdown;

    public final List<String> tier1Banners = new ArrayList<>();
    public final List<String> tier2Banners = new ArrayList<>();
    public final List<String> tier1Interstitials = new ArrayList<>();
    public final List<String> tier2Interstitials = new ArrayList<>();
    public final List<String> tier1Rewarded = new ArrayList<>();
    public final List<String> tier2Rewarded = new ArrayList<>();

    /** The AdMob interstitial units to try in order: tier 1, then tier 2. */
    public List<String> getInterstitialUnitIds() {
        List<String> units = new ArrayList<>(tier1Interstitials);
        units.addAll(tier2Interstitials);
        return units;
    }

    /** The AdMob rewarded units to try in order: tier 1, then tier 2. */
    public List<String> getRewardedUnitIds() {
        List<String> units = new ArrayList<>(tier1Rewarded);
        units.addAll(tier2Rewarded);
        return units;
    }
}
