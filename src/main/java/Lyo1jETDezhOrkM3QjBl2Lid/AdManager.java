/*
 * Runs banner, interstitial and rewarded ads across AdMob, IronSource, Appodeal and StartApp,
 * using remote-config values that loadConfig copies into the shared AdConfig. loadConfig must run
 * before any load or show method, because each of them reads the network ids and unit lists it
 * sets. Clearing those ids and lists, as loadConfig does for new installs and safe mode, makes
 * every later path skip that network. Banners form a cascade: setupBannerLayouts starts at the
 * first available step, and each failure passes on along AdMob tier 1, IronSource, AdMob tier 2,
 * Appodeal and then StartApp. Interstitials load on all configured networks at once, their events
 * go to the first non-null callback in interstitialCallbacks, and showInterstitial shows the first
 * ready one in a fixed priority. A stored AdMob click time can suspend AdMob for admobLockdown
 * minutes.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;
import com.ads.views.BannerLinearLayout;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.firestore.DocumentReference;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;
import adcallbacks.RewardedCallbackSet;
import adconfig.AdConfig;
import app.billing.AdCompletionCallback;
import app.billing.BillingCallback;
import app.billing.ConsentInfoUpdateListener;
import app.dailybonus.ResetStateTimer;
import app.dailybonus.RestartDialogAction;
import app.social.AppUtils;
import app.social.RemoteConfigReader;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdManager {
    public static final List<String> networkOrder = Arrays.asList("admob", "ironsource", "admobx", "appodeal", "startapp");

    /**
     * Kept so showSplashDialog can refuse to open a second dialog while this one is still showing.
     */
    public AlertDialog splashDialog;
    /**
     * Set by the rewarded load callback on success and cleared on failure; loadRewardedAd only
     * starts a request while this is null.
     */
    public RewardedAd rewardedAd;
    /**
     * Non-null means an AdMob interstitial is loaded, and loadInterstitial issues no new request
     * while it is set. showInterstitial checks its unit id against the tier lists to decide which
     * priority slot it takes.
     */
    public InterstitialAd adMobInterstitial;
    /**
     * loadStartAppInterstitial replaces this only when it is missing or not yet ready, so a ready
     * ad survives repeated load requests.
     */
    public StartAppAd startAppInterstitial; // iniciauna vez y reutilizar
    /**
     * Created and loaded in rewarded-video mode by setRewardedCallback, which rebuilds it only
     * when it is missing or not ready.
     */
    public StartAppAd startAppSplashAd;
   /**
    * Final, so it is never replaced, only mutated. loadConfig fills it, and every load, show and
    * click-lockdown check reads it.
    */
   public final AdConfig config = new AdConfig();

    public RewardedAdLoadCallback rewardedLoadCallback;
    public InterstitialAdLoadCallback interstitialLoadCallback;
    public BillingCallback npaEnabled;

    /** The load callback of one AdMob rewarded unit: its manager and the unit's index. */
    public abstract static class AdHolder extends RewardedAdLoadCallback {
        public final AdManager owner;
        /**
         * The anonymous subclass in loadRewardedAd decides the next unit from the captured index
         * parameter, not from this field.
         */
        public final int placement;

        public AdHolder(AdManager owner, int placement) {
            this.owner = owner;
            this.placement = placement;
        }
    }

    public RewardedCallbackSet rewardedVideoListenerHolder = new RewardedCallbackSet();
    /**
     * Each interstitial event is routed to the first non-null of onClosedCallback,
     * deferredCallback, preloadCallback and fallback, in that order. A later slot therefore only
     * hears events while every earlier slot is null.
     */
    public final InterstitialCallbackSet interstitialCallbacks = new InterstitialCallbackSet();

    public CallbackDispatcher rewardedFallback;
    /**
     * Built by loadStartAppInterstitial and passed to showAd by showInterstitial; it stays null
     * until a StartApp interstitial load has gone past the ready check.
     */
    public AdDisplayListener startAppDisplayListener;
    public RewardedAdListener rewardedStartAppCallback;
    public StartAppAdListener rewardedStartAppListener;
    public long retryDelay = 1L;
    /**
     * Stores the current epoch milliseconds under ADMOB_CLICKED in the SETTINGS preferences.
     * isAdmobRecentlyClicked compares against this value to suspend AdMob. Needs a non-null
     * mainActivity.
     */
    public static void recordAdmobClick() {
        MainActivity activity = MyApplication.instance.mainActivity;
        activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit()
                .putLong("ADMOB_CLICKED", new Date().getTime())
                .apply();
    }
/**
 * Registered once by requestInterstitial; its null check keeps repeated calls from registering
 * duplicates.
 */
public ActivityLifecycleCallback lifecycleCallback;


    /**
     * Set the first time Appodeal interstitial callbacks are attached, so requestInterstitial and
     * setInterstitialCallback attach them only once.
     */
    public boolean appodealCallbacksSet = false;
    public int debugAttempts = 0;
    /**
     * Fourth step of the banner cascade. With an Appodeal id it attaches banner callbacks and
     * explicitly caches a banner, because loadConfig turns banner auto-cache off. Without an id it
     * moves straight to StartApp.
     */
    public void loadAppodealBanner() {
        if (config.appodealId != null) {
            // Appodeal banners go into their own appodealBannerView container instead of the
            // shared bannerView.
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.setBannerCallbacks(new BannerCallbacks() {
                @Override
                public void onBannerLoaded(int height, boolean isPrecache) {
                    // The banner is shown only once caching reports it loaded.
                    Appodeal.show(MyApplication.instance.mainActivity, Appodeal.BANNER_VIEW);
                    // ocultar bannerView si existe
                    if (MyApplication.instance.mainActivity.findViewById(R.id.bannerView) != null) {
                        // Hides the shared bannerView container so that only the Appodeal
                        // container is visible.
                        MyApplication.instance.mainActivity.findViewById(R.id.bannerView).setVisibility(View.GONE);
                    }

                }

                @Override public void onBannerFailedToLoad() {
                    Log.e("APPODEAL", "onBannerFailedToLoad");
                    // A load failure continues the cascade to StartApp, the last step.
                    loadStartAppBanner();
                }
                @Override public void onBannerShown() {}
                @Override public void onBannerShowFailed() {
                    // A show failure is only logged; no other network is tried.
                    Log.e("APPODEAL", "onBannerShowFailed");
                }
                @Override public void onBannerClicked() {}
                @Override public void onBannerExpired() {}
            });
            Appodeal.cache(MyApplication.instance.mainActivity, Appodeal.BANNER);
        } else {
            loadStartAppBanner();
        }
    }
    /**
     * True between StartApp adDisplayed and adHidden; showSplashDialog will not open while it is
     * set.
     */
    public boolean startAppAdShowing = false;
    public boolean dialogShown = false;
    public boolean ironSourceInterstitialListenerSet = false;
    public int loadAttempts = 0;


    /**
     * Only when forceCt is on, reads the counters document named after the network and hands the
     * result to FetchCallbacks along with the event type. A CLICK also disables that network in
     * config right away, before the read completes.
     */
    public void logAdEvent(String eventType, String network) {
        // loadConfig forces forceCt off when permissionsRequired is set, so nothing is counted in
        // that mode.
        if (MyApplication.instance.mainActivity == null || !config.forceCt)
            return;

        if ("CLICK".equals(eventType)) {
            // For example, a StartApp click calls setNetworkEnabled("startapp", false), which
            // clears config.startAppEnabled.
            setNetworkEnabled(network, false);
        }

        DocumentReference counterRef = MyApplication.instance.firestore.collection("counters").document(network);
        counterRef.get().addOnCompleteListener(
                new FetchCallbacks(0, eventType, counterRef));
    }
    /**
     * Loads a StartApp interstitial and builds the display listener that showInterstitial later
     * passes to showAd. Load, click, display, hide and not-displayed events all go to the first
     * non-null callback in interstitialCallbacks.
     */
    public void loadStartAppInterstitial() {
        // SI YA TENEMOS UNO CARGADO, NO CREES OTRO
        if (startAppInterstitial != null && startAppInterstitial.isReady()) {
            return; // ya está listo, no hace falta recargar
        }

        // A new instance also replaces one that exists but is not ready.
        startAppInterstitial = new StartAppAd(MyApplication.instance.mainActivity);
        startAppInterstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // onClosedCallback is set by requestInterstitial and fallback by
                // setInterstitialCallback. Whichever comes first in this chain receives the event.
                if (interstitialCallbacks.onClosedCallback != null)
                    ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdLoaded();
                else if (interstitialCallbacks.deferredCallback != null)
                    ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdLoaded();
                else if (interstitialCallbacks.preloadCallback != null)
                    ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdLoaded();
                else if (interstitialCallbacks.fallback != null)
                    ((AdEventCallback) interstitialCallbacks.fallback).onAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (interstitialCallbacks.onClosedCallback != null)
                    ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdFailed();
                else if (interstitialCallbacks.deferredCallback != null)
                    ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdFailed();
                else if (interstitialCallbacks.preloadCallback != null)
                    ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdFailed();
                else if (interstitialCallbacks.fallback != null)
                    ((AdEventCallback) interstitialCallbacks.fallback).onAdFailed();
            }
        });
        // Rebuilt on every load that passes the ready check above, replacing the previous
        // listener.
        startAppDisplayListener = new AdDisplayListener() {
            @Override
            public void adClicked(Ad ad) {
                // Logged before forwarding; with forceCt on, this disables startapp in config.
                logAdEvent("CLICK", "startapp");
MyApplication.instance.firebaseAnalytics.logEvent("INTER_CLICKED", null);

                if (interstitialCallbacks.onClosedCallback != null)
                    ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdClicked();
                else if (interstitialCallbacks.deferredCallback != null)
                    ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdClicked();
                else if (interstitialCallbacks.preloadCallback != null)
                    ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdClicked();
                else if (interstitialCallbacks.fallback != null)
                    ((AdEventCallback) interstitialCallbacks.fallback).onAdClicked();
            }

            @Override
            public void adDisplayed(Ad ad) {
                // Cleared again in adHidden; showSplashDialog checks it so it never opens over a
                // StartApp ad.
                startAppAdShowing = true;
                logAdEvent("IMPRESSION", "startapp");
                if (interstitialCallbacks.onClosedCallback != null)
                    ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdDisplayed();
                else if (interstitialCallbacks.deferredCallback != null)
                    ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdDisplayed();
                else if (interstitialCallbacks.preloadCallback != null)
                    ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdDisplayed();
                else if (interstitialCallbacks.fallback != null)
                    ((AdEventCallback) interstitialCallbacks.fallback).onAdDisplayed();
            }

            @Override
            public void adHidden(Ad ad) {
                startAppAdShowing = false;
                if (interstitialCallbacks.onClosedCallback != null)
                    ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdHidden();
                else if (interstitialCallbacks.deferredCallback != null)
                    ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdHidden();
                else if (interstitialCallbacks.preloadCallback != null)
                    ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdHidden();
                else if (interstitialCallbacks.fallback != null)
                    ((AdEventCallback) interstitialCallbacks.fallback).onAdHidden();
            }
            @Override
            public void adNotDisplayed(Ad ad) {
                if (interstitialCallbacks.onClosedCallback != null)
                    ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdNotDisplayed();
                else if (interstitialCallbacks.deferredCallback != null)
                    ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdNotDisplayed();
                else if (interstitialCallbacks.preloadCallback != null)
                    ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdNotDisplayed();
                else if (interstitialCallbacks.fallback != null)
                    ((AdEventCallback) interstitialCallbacks.fallback).onAdNotDisplayed();
            }
        };

    }
    /**
     * Copies ad settings from stored remote-config preferences into config, decides which networks
     * may run, and then initializes their SDKs. networkId is matched against the tier country
     * lists. checkNetworkTier false skips parsing AdMob units, and isNewInstall true disables
     * every network.
     */
    public void loadConfig(String networkId, boolean isNewInstall, boolean checkNetworkTier) {
        // Flags are stored as longs, and only the exact value 1 turns one on; any other value,
        // including the default 0 for a missing key, means off.
        config.npaEnabled = RemoteConfigReader.getLong(MyApplication.instance.prefs, "admobNpaEnabled", 0L) == 1L;
        config.consentRequired = RemoteConfigReader.getLong(MyApplication.instance.prefs, "admobConsentReq", 0L) == 1L;
        config.forceCt = RemoteConfigReader.getLong(MyApplication.instance.prefs, "forceCT", 0L) == 1L;
        config.ironSourceForceCt = RemoteConfigReader.getLong(MyApplication.instance.prefs, "ironsourceForceCT", 0L) == 1L;

        // The default for a missing key is null, and a null id disables that network: every load
        // and show path checks its id for null.
        config.ironSourceId = RemoteConfigReader.getString(MyApplication.instance.prefs, "ironsourceId", null);
        config.appodealId = RemoteConfigReader.getString(MyApplication.instance.prefs, "appodealId", null);
        config.startAppId = RemoteConfigReader.getString(MyApplication.instance.prefs, "startappId", null);

        config.splashOnOpen = RemoteConfigReader.getLong(MyApplication.instance.prefs, "adSplashOnOpen", 0L) == 1L;
        config.splashOnExit = RemoteConfigReader.getLong(MyApplication.instance.prefs, "adSplashOnExit", 0L) == 1L;
        // A value of 0 or less, with both splash flags off, makes requestInterstitial return at
        // once.
        config.splashOnResumeFreq = RemoteConfigReader.getLong(MyApplication.instance.prefs, "adSplashOnResumeFreq", 0L);
        config.bannerPreventTime = RemoteConfigReader.getLong(MyApplication.instance.prefs, "bannerPreventTime", 0L);
        // Percent chance, used by setupBannerLayouts, that the banner container disables all
        // clicks.
        config.bannerCtLower = RemoteConfigReader.getLong(MyApplication.instance.prefs, "bannerCtLower", 0L);
        config.admobMinTier = RemoteConfigReader.getLong(MyApplication.instance.prefs, "admobMinTier", 0L);
        // Comma-separated lowercase two-letter codes; networkId must match one entry exactly.
        config.countriesTier1 = RemoteConfigReader.getString(MyApplication.instance.prefs, "countriesTier1",
                "au,at,be,ca,dk,fi,fr,de,ie,it,lu,nl,nz,no,es,se,ch,uk,us");
        config.countriesTier2 = RemoteConfigReader.getString(MyApplication.instance.prefs, "countriesTier2",
                "ad,ar,bs,by,bo,ba,br,bn,bg,cl,cn,co,cr,hr,cy,cz,do,ec,eg,ee,fj,gr,gy,hk,hu,is,id,il,jp,kr,kz,lv,lt,mo,my,mt,mx,me,ma,np,om,pa,py,pe,ph,pl,pt,pr,qa,ro,ru,sa,rs,sg,sk,si,za,th,tr,ua,ae,uy,vu");
        config.filterInstallSource = RemoteConfigReader.getLong(MyApplication.instance.prefs, "admobFilterIS", 0L) == 1L;
        // Comma-separated installer package names; the default allows only the Play Store
        // installer.
        config.allowedInstallSources = RemoteConfigReader.getString(MyApplication.instance.prefs, "admobAllowedIS", "com.android.vending");
        config.testDeviceId = RemoteConfigReader.getString(MyApplication.instance.prefs, "admobTestDeviceId", null);

        boolean showAdsOnSafeMode = RemoteConfigReader.getLong(MyApplication.instance.prefs, "showAdsOnSafeMode", 0L) == 1L;

        boolean canShowAdmob = true;
        if (config.filterInstallSource) {
            // Entries are compared exactly after the split, so an entry with a space after its
            // comma never matches. A null installer is never contained in the list, so it counts
            // as disallowed.
            String installSource = AppUtils.getInstallerPackageName();
            List<String> allowedSources = Arrays.asList(config.allowedInstallSources.split(","));
            if (!allowedSources.contains(installSource)) {
                canShowAdmob = false;
                MyApplication.instance.firebaseAnalytics.logEvent("INSTALL_SOURCE_DISALLOWED", null);
            } else {
                MyApplication.instance.firebaseAnalytics.logEvent("INSTALL_SOURCE_ALLOWED", null);
            }
        }

        // Solo se excluye si el país no está en los tiers exigidos por admobMinTier (1 o 2)
        boolean isInAllowedTier = !(config.admobMinTier != 0L && (config.admobMinTier == 1L
                ? !Arrays.asList(config.countriesTier1.split(",")).contains(networkId)
                : config.admobMinTier == 2L
                        && !Arrays.asList(config.countriesTier1.split(",")).contains(networkId)
                        && !Arrays.asList(config.countriesTier2.split(",")).contains(networkId)));

        // isInAllowedTier works like this: admobMinTier 0, or any value other than 1 or 2, allows
        // every country; 1 requires networkId in tier 1; 2 requires tier 1 or tier 2. For example,
        // tier 2 with "br" passes through the tier 2 list. AdMob units are parsed only when
        // install source, tier and checkNetworkTier all pass.
        if (canShowAdmob && isInAllowedTier && checkNetworkTier) {
            // A missing or malformed value throws inside the try and is caught below. Units added
            // before the exception stay in the lists, but tiersLoaded stays false, so MobileAds is
            // not initialized.
            String tiersJson = RemoteConfigReader.getString(MyApplication.instance.prefs, "admobCfg", null);
            try {
                JSONObject tiers = new JSONObject(tiersJson);
                // Expects {"tier1":[{...}],"tier2":[{...}]}, where each object may hold any subset
                // of banner, interstitial and rewarded unit ids.
                if (tiers.has("tier1")) {
                    JSONArray units = tiers.getJSONArray("tier1");
                    for (int i = 0; i < units.length(); i++) {
                        JSONObject unit = units.getJSONObject(i);
                        if (unit.has("banner")) config.tier1Banners.add(unit.getString("banner"));
                        if (unit.has("interstitial")) config.tier1Interstitials.add(unit.getString("interstitial"));
                        if (unit.has("rewarded")) config.tier1Rewarded.add(unit.getString("rewarded"));
                    }
                }
                if (tiers.has("tier2")) {
                    JSONArray units = tiers.getJSONArray("tier2");
                    for (int i = 0; i < units.length(); i++) {
                        JSONObject unit = units.getJSONObject(i);
                        if (unit.has("banner")) config.tier2Banners.add(unit.getString("banner"));
                        if (unit.has("interstitial")) config.tier2Interstitials.add(unit.getString("interstitial"));
                        if (unit.has("rewarded")) config.tier2Rewarded.add(unit.getString("rewarded"));
                    }
                }
                // Reached only when the whole parse succeeds; it gates the AdMob SDK setup below.
                config.tiersLoaded = true;
            } catch (Exception e) {
                // configuración de AdMob ausente o inválida: se ignora
            }
        }

        // Bloqueo de AdMob tras clic
        config.admobLockdown = RemoteConfigReader.getLong(MyApplication.instance.prefs, "admobLockdown", 0L);

        // Safe mode turns counting off. Otherwise, with forceCt on, a rate-limit check is started
        // for each of the four networks.
        if (MyApplication.instance.mainActivity.permissionsRequired) {
            config.forceCt = false;
        } else if (config.forceCt) {
            // adCtr is used as a percentage with integer division: the default 7 gives 100 / 7 =
            // 14. An adCtr above 100 gives 0, and an adCtr of 0 throws ArithmeticException.
            long adFrequency = 100L / RemoteConfigReader.getLong(MyApplication.instance.prefs, "adCtr", 7L);
            applyAdRateLimit(adFrequency, "admob");
            applyAdRateLimit(adFrequency, "ironsource");
            applyAdRateLimit(adFrequency, "appodeal");
            applyAdRateLimit(adFrequency, "startapp");
        }

        // Desactivar todas las redes
        if (isNewInstall || (MyApplication.instance.mainActivity.permissionsRequired && !showAdsOnSafeMode)) {
            // New installs, and safe mode unless showAdsOnSafeMode is on, wipe every unit list and
            // network id. No SDK below is then initialized, and every later load and show path
            // finds nothing configured.
            config.tier1Banners.clear();
            config.tier2Banners.clear();
            config.tier1Interstitials.clear();
            config.tier2Interstitials.clear();
            config.tier1Rewarded.clear();
            config.tier2Rewarded.clear();
            config.tiersLoaded = false;
            config.ironSourceId = null;
            config.appodealId = null;
            config.startAppId = null;
        }

        // The consent request starts first, but MobileAds.initialize is called right after it
        // without waiting for the consent response.
        if (config.tiersLoaded) {
            if (config.testDeviceId != null) {
                // Registers the configured id as a test device for all AdMob requests.
                MobileAds.setRequestConfiguration(
                        new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList(config.testDeviceId)).build()
                );
            }
            if (config.consentRequired) {
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(MyApplication.instance.mainActivity);
                consentInformation.requestConsentInfoUpdate(
                        MyApplication.instance.mainActivity,
                        params,
                        new ConsentInfoUpdateListener(1, this, consentInformation),
                        new ConsentErrorListener(0)
                );
            }


            // MenuSetupListener receives this manager when MobileAds initialization completes.
            MobileAds.initialize(MyApplication.instance.mainActivity, new MenuSetupListener(this));
        }

        // IronSource
        if (config.ironSourceId != null) {
            IronSource.init(MyApplication.instance.mainActivity, config.ironSourceId);
            // IronSource consent is always passed as true, with no remote-config flag involved.
            IronSource.setConsent(true);
            MyApplication.instance.registerActivityLifecycleCallbacks(new IronSourceLifecycleCallbacks());
        }

        // Appodeal
        if (config.appodealId != null) {
            boolean appodealConsent = RemoteConfigReader.getLong(MyApplication.instance.prefs, "appodealConsent", 0L) == 1L;
            // With banner auto-cache off, loadAppodealBanner's explicit cache call decides when a
            // banner loads.
            Appodeal.setAutoCache(Appodeal.BANNER, false);
            // Registers banner, rewarded video and interstitial ad types in a single initialize
            // call, with consent taken from remote config.
            Appodeal.initialize(MyApplication.instance.mainActivity, config.appodealId, Appodeal.BANNER | Appodeal.REWARDED_VIDEO | Appodeal.INTERSTITIAL, appodealConsent);
        }

        // StartAppSDK
        if (config.startAppId != null) {
            StartAppSDK.init(MyApplication.instance.mainActivity, config.startAppId, false);
            StartAppSDK.enableReturnAds(false);
            StartAppAd.disableSplash();
            boolean startappConsent = RemoteConfigReader.getLong(MyApplication.instance.prefs, "startappConsent", 0L) == 1L;
            // Records the StartApp consent choice together with the current timestamp.
            StartAppSDK.setUserConsent(MyApplication.instance.mainActivity, "pas", System.currentTimeMillis(), startappConsent);
            if (!startappConsent) {
                MyApplication.instance.registerActivityLifecycleCallbacks(new EmptyLifecycleCallbacks());
            }
        }
    }

    /**
     * Loads AdMob rewarded units in order from index, moving to the next unit after each failure,
     * and does nothing while rewardedAd is held. For example, with three units, failures at 0 and
     * 1 lead to loads of 1 and 2, and a failure at 2 ends with rewardedAd null. index must be
     * within getRewardedUnitIds().
     */
    public void loadRewardedAd(int index) {
        if (rewardedAd == null) {
            rewardedLoadCallback = new AdHolder(this, index) {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    // RewardedAdCallback receives this holder, which carries the owning manager
                    // and the unit index.
                    ad.setFullScreenContentCallback(new RewardedAdCallback(this));
                }
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    rewardedAd = null;
                    // Stops after the last unit, and nothing is reported when every unit has
                    // failed.
                    if (index < config.getRewardedUnitIds().size() - 1)
                        loadRewardedAd(index + 1);
                }
            };
            // Replaced each time a new rewarded request starts.
            rewardedFallback = new CallbackDispatcher(this, 0);
            RewardedAd.load(MyApplication.instance.mainActivity, config.getRewardedUnitIds().get(index), buildAdRequest(), rewardedLoadCallback);
        }
    }

    /**
     * The read is asynchronous, so loadConfig goes on to initialize SDKs before
     * ImpressionCheckTask gets the counter document and finalFrequency.
     */
    public void applyAdRateLimit(long finalFrequency, String network) {

        DocumentReference counter = MyApplication.instance.firestore.collection("counters").document(network);

        counter.get().addOnCompleteListener(new ImpressionCheckTask(this, finalFrequency, network));
    }

    /**
     * Returns the name of the first network with a loaded interstitial, checked in the order
     * admob, ironsource, appodeal, startapp, or null when none is ready; it never loads anything.
     * showInterstitial uses a different order and puts IronSource ahead of an AdMob tier 2 unit.
     */
    public String getReadyInterstitialNetwork() {
        if (MyApplication.instance.mainActivity == null || config == null) return null;

        if (adMobInterstitial != null && !isAdmobRecentlyClicked()) {
            return "admob";
        }
        if (config.ironSourceId != null && IronSource.isInterstitialReady()) {
            return "ironsource";
        }
        if (config.appodealId != null && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            return "appodeal";
        }
        if (config.startAppId != null && startAppInterstitial != null && startAppInterstitial.isReady()) {
            return "startapp";
        }

        return null;
    }
    /**
     * Second step of the banner cascade. A loaded banner is added into bannerView. A failure, or
     * no IronSource id, moves on to AdMob tier 2 starting at its first unit.
     */
    public void loadIronSourceBanner() {
        if (config.ironSourceId != null) {
            IronSourceBannerLayout banner = IronSource.createBanner(MyApplication.instance.mainActivity, ISBannerSize.BANNER);
            banner.setBannerListener(new BannerListener() {
                @Override public void onBannerAdLoaded() {
                    RelativeLayout container = MyApplication.instance.mainActivity.findViewById(R.id.bannerView);
                    // If bannerView is missing, the loaded banner is dropped and the cascade does
                    // not continue.
                    if (container != null) container.addView(banner);
                }
                @Override public void onBannerAdLoadFailed(IronSourceError error) {
                    loadAdmobBanner(2, 0);
                }
                @Override public void onBannerAdClicked() {}
                @Override public void onBannerAdScreenPresented() {}
                @Override public void onBannerAdScreenDismissed() {}
                @Override public void onBannerAdLeftApplication() {}
            });
            IronSource.loadBanner(banner);
        } else {
            loadAdmobBanner(2, 0);
        }
    }

    /**
     * Network names not matched here, such as admobx, are ignored.
     */
    public void setNetworkEnabled(String network, boolean enabled) {
        if ("admob".equals(network))           config.admobEnabled    = enabled;
        else if ("ironsource".equals(network)) config.ironSourceEnabled = enabled;
        else if ("startapp".equals(network))   config.startAppEnabled  = enabled;
        else if ("appodeal".equals(network))   config.appodealEnabled  = enabled;
    }
    /**
     * Opens a bottom-anchored dialog that cannot be cancelled and whose button is handled by
     * StartAppAdListenerClick. It is skipped while a StartApp ad is showing, the activity is
     * finishing, a splash dialog is already showing, or no network reports a ready interstitial.
     */
    public void showSplashDialog() {
        if (startAppAdShowing || MyApplication.instance.mainActivity.isFinishing()) return;
        if (splashDialog != null && splashDialog.isShowing()) return;
        if (getReadyInterstitialNetwork() == null) return;

        View view = LayoutInflater.from(MyApplication.instance.mainActivity).inflate(R.layout.dialog_splash_ad, null);
        view.findViewById(R.id.dialogSplashAdBtn).setOnClickListener(new StartAppAdListenerClick(this, 0));

        splashDialog = new AlertDialog.Builder(MyApplication.instance.mainActivity)
                .setView(view)
                .setCancelable(false)
                .create();

        Window w = splashDialog.getWindow();
        // A transparent window background leaves only the inflated layout visible at the bottom of
        // the screen.
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setGravity(Gravity.BOTTOM);
        splashDialog.show();
    }
    /**
     * Stores the callback in interstitialCallbacks.resetTimer and starts rewarded loading on each
     * configured network. AdMob loads from unit 0 unless it is suspended or has no units.
     * IronSource and Appodeal get listeners attached. StartApp loads a rewarded video.
     */
    public void setRewardedCallback(ResetStateTimer callback) {
        interstitialCallbacks.resetTimer = callback;
        if (!isAdmobRecentlyClicked() && !config.getRewardedUnitIds().isEmpty()) loadRewardedAd(0);
        if (config.ironSourceId != null) IronSource.setRewardedVideoListener(new IronSourceRewardedListener(this));
        if (config.appodealId   != null) Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener(this));

        if (config.startAppId != null) {
            if (startAppSplashAd == null || !startAppSplashAd.isReady()) {
                startAppSplashAd = new StartAppAd(MyApplication.instance.mainActivity);

                // The cast requires the passed ResetStateTimer to also be an AdEventCallback. With
                // a null callback the new StartAppAd is kept but never loaded, so the next call
                // replaces it because isReady is false.
                AdEventCallback rewardedCallback = (AdEventCallback) interstitialCallbacks.resetTimer;
                if (rewardedCallback != null) {
                    startAppSplashAd.setVideoListener(new VideoOrBackfillCallback(rewardedCallback, 0));
                    rewardedStartAppCallback = new RewardedAdListener(this);
                    rewardedStartAppListener = new StartAppAdListener(this);
                    startAppSplashAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
            }
        }
    }
    /**
     * Tries AdMob banner units of the given tier from index, moving on after each failure. When
     * the tier is exhausted, empty or suspended, tier 1 continues to IronSource and tier 2 to
     * Appodeal. For example, tier 1 with two failing units loads index 0, then 1, then calls
     * loadIronSourceBanner.
     */
    public void loadAdmobBanner(int tier, int index) {
        List<String> list = (tier == 1) ? config.tier1Banners : config.tier2Banners;
        if (list.size() > 0 && !isAdmobRecentlyClicked()) {
            RelativeLayout bannerContainer = MyApplication.instance.mainActivity.findViewById(R.id.bannerView);
            // With no bannerView container, nothing is loaded and the cascade stops here.
            if (bannerContainer != null) {
                AdView adView = new AdView(MyApplication.instance.mainActivity);

                int width = MyApplication.instance.mainActivity.getResources().getConfiguration().screenWidthDp;
                // Uses the screen width in dp to request an adaptive banner anchored to the
                // current orientation.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.instance.mainActivity, width));

                adView.setAdUnitId(list.get(index));

                // Added before loading. On failure it is removed and destroyed before the next
                // unit or network is tried, so failed views do not pile up.
                bannerContainer.addView(adView);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        bannerContainer.removeView(adView);
                        adView.destroy();
                        if (index < list.size() - 1) {
                            loadAdmobBanner(tier, index + 1);
                        } else {
                            if (tier == 1) {
                                loadIronSourceBanner();
                            } else {
                                loadAppodealBanner();
                            }
                        }
                    }
                    @Override
                    public void onAdOpened() {
                        // Opening the ad counts as a click: recording its time starts the AdMob
                        // lockdown.
                        recordAdmobClick();
                        MyApplication.instance.firebaseAnalytics.logEvent("ADMOB_BANNER_CLICKED", null);
                        if (config.admobLockdown > 0) {
                            adView.setVisibility(View.GONE);
                            // The banner is hidden and IronSource is tried instead. If IronSource
                            // then fails, loadAdmobBanner(2, 0) sees AdMob as recently clicked and
                            // goes on to Appodeal.
                            loadIronSourceBanner();
                        }
                    }
                });
                adView.loadAd(buildAdRequest());
            }
        } else {
            if (tier == 1) {
                loadIronSourceBanner();
            } else {
                loadAppodealBanner();
            }

        }
    }
    /**
     * Sets up click suppression on the banner container, then starts the banner cascade at the
     * first available step: AdMob tier 1, IronSource, AdMob tier 2, Appodeal, StartApp.
     */
    public void setupBannerLayouts() {
        BannerLinearLayout container = MyApplication.instance.mainActivity.findViewById(R.id.bannerContainer);
        if (container != null) {
            // nextInt(100) + 1 ranges over 1 to 100, so bannerCtLower 0 never disables clicks, 30
            // disables them 30% of the time, and 100 or more always does.
            boolean lowCt = new Random().nextInt(100) + 1 <= config.bannerCtLower;
            container.setDisableAllClicks(lowCt);
            container.setPreventTimeMillis(config.bannerPreventTime);
            // One listener watches both containers, so a banner added to either one restarts the
            // container's prevent window.
            BannerHierarchyListener listener = new BannerHierarchyListener(container);
            ViewGroup bannerAdmob = MyApplication.instance.mainActivity.findViewById(R.id.bannerView);
            ViewGroup bannerAppodeal = MyApplication.instance.mainActivity.findViewById(R.id.appodealBannerView);
            // Both child containers must exist whenever bannerContainer exists.
            bannerAdmob.setOnHierarchyChangeListener(listener);
            bannerAppodeal.setOnHierarchyChangeListener(listener);
        }
        if (!isAdmobRecentlyClicked() && !config.tier1Banners.isEmpty()) {
            loadAdmobBanner(1, 0);
        } else if (config.ironSourceId != null) {
            loadIronSourceBanner();
        } else if (!isAdmobRecentlyClicked() && !config.tier2Banners.isEmpty()) {
            loadAdmobBanner(2, 0);
        } else if (config.appodealId != null) loadAppodealBanner();
        else if (config.startAppId != null ) loadStartAppBanner();
    }
    /**
     * Last step of the banner cascade. StartAppBannerListener adds the received view into
     * bannerView, and a failure ends the cascade.
     */
    public void loadStartAppBanner() {
        if (config.startAppId != null) {
            Banner banner = new Banner(MyApplication.instance.mainActivity, new StartAppBannerListener());
            banner.loadAd(320, 100);
        }
    }
    /**
     * Every AdMob load in this class builds its request here. With npaEnabled, the npa=1 extra
     * requests non-personalized ads.
     */
    public AdRequest buildAdRequest() {
        Bundle extras = new Bundle();
        if (config.npaEnabled) extras.putString("npa", "1");
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    /**
     * Starts interstitial loads on every configured network and records in the completion callback
     * how many networks are pending. With none pending it calls onAdClosed at once. It returns
     * without touching the callback when no splash mode is enabled. For example, AdMob units plus
     * a StartApp id give pending 2.
     */
    public void requestInterstitial(AdCompletionCallback completionCallback) {
        if (!config.splashOnOpen && !config.splashOnExit && config.splashOnResumeFreq <= 0L) return;

        // Takes the first routing slot, so it receives interstitial events ahead of the deferred,
        // preload and fallback callbacks.
        interstitialCallbacks.onClosedCallback = completionCallback;

        if (lifecycleCallback == null) {
            lifecycleCallback = new ActivityLifecycleCallback(this);
            MyApplication.instance.registerActivityLifecycleCallbacks(lifecycleCallback);
        }

        int pending = 0;
        if (!isAdmobRecentlyClicked() && !config.getInterstitialUnitIds().isEmpty()) {
            pending++;
            loadInterstitial(0);
        }

        if (config.ironSourceId != null) {
            // IronSource counts as pending even when the listener check skips its load call.
            pending++;
            if (!ironSourceInterstitialListenerSet) {
                IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));
                IronSource.loadInterstitial();
            }
        }

        if (config.appodealId != null) {
            // Appodeal counts as pending although only callbacks are attached here and no load
            // call is made.
            pending++;
            if (!appodealCallbacksSet) {
                appodealCallbacksSet = true;
                Appodeal.setInterstitialCallbacks(new InterstitialListener(this));
            }
        }

        if (config.startAppId != null) {
            pending++;
            loadStartAppInterstitial();
        }

        if (completionCallback != null) {
            // Set after all loads have started, so a load callback that runs synchronously would
            // see the earlier pending value.
            completionCallback.pending = pending;
            if (pending == 0) completionCallback.onAdClosed();
        }

        if (pending > 0 && config.splashOnExit) {
            ComponentActivity activity = MyApplication.instance.mainActivity;
            // Each qualifying call adds another BackPressCallback to the activity's dispatcher.
            activity.getOnBackPressedDispatcher().addCallback(activity, new BackPressCallback(this));
        }
    }
    /**
     * Loads AdMob interstitial units in order from index, trying the next unit after each failure,
     * and does nothing while adMobInterstitial is held. Success and the final failure are routed
     * to the first non-null callback in interstitialCallbacks.
     */
    public void loadInterstitial(int index) {
        if (adMobInterstitial == null) {
            interstitialLoadCallback = new AdMobHolder(this, index) {
                @Override public void onAdLoaded(InterstitialAd ad) {
                    adMobInterstitial = ad;
                    // AdMobCallback receives this holder, which carries the owning manager and the
                    // unit index.
                    ad.setFullScreenContentCallback(new AdMobCallback(this));

                    if (interstitialCallbacks.onClosedCallback != null)
                        ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdLoaded();
                    else if (interstitialCallbacks.deferredCallback != null)
                        ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdLoaded();
                    else if (interstitialCallbacks.preloadCallback != null)
                        ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdLoaded();
                    else if (interstitialCallbacks.fallback != null)
                        ((AdEventCallback) interstitialCallbacks.fallback).onAdLoaded();
                }
                @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adMobInterstitial = null;
                    // Only the last unit's failure is reported, giving one onAdFailed per full
                    // pass through the units.
                    if (index < config.getInterstitialUnitIds().size() - 1) {
                        loadInterstitial(index + 1);
                    } else {
                        if (interstitialCallbacks.onClosedCallback != null)
                            ((AdEventCallback) interstitialCallbacks.onClosedCallback).onAdFailed();
                        else if (interstitialCallbacks.deferredCallback != null)
                            ((AdEventCallback) interstitialCallbacks.deferredCallback).onAdFailed();
                        else if (interstitialCallbacks.preloadCallback != null)
                            ((AdEventCallback) interstitialCallbacks.preloadCallback).onAdFailed();
                        else if (interstitialCallbacks.fallback != null)
                            ((AdEventCallback) interstitialCallbacks.fallback).onAdFailed();
                    }
                }
            };
            InterstitialAd.load(
                    MyApplication.instance.mainActivity,
                    config.getInterstitialUnitIds().get(index),
                    buildAdRequest(),
                    interstitialLoadCallback
            );
        }
    }
    /**
     * Shows the first ready interstitial in the order AdMob tier 1, IronSource, AdMob tier 2,
     * Appodeal, StartApp, and reports whether one was shown. A loaded AdMob ad whose unit id is in
     * neither tier list is never shown here.
     */
    public boolean showInterstitial() {
        MainActivity act = MyApplication.instance.mainActivity;
        if (act == null) return false;
        boolean shown = false;
        // 1) AdMob Tier1
        if (!isAdmobRecentlyClicked()
                && adMobInterstitial != null
                && config.tier1Interstitials.contains(adMobInterstitial.getAdUnitId())) {
            adMobInterstitial.show(MyApplication.instance.mainActivity);
            shown = true;
        }
        // 2) IronSource
        if (!shown && config.ironSourceId != null && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
            shown = true;
        }
        // 3) AdMob Tier2
        if (!shown && !isAdmobRecentlyClicked()
                && adMobInterstitial != null
                && config.tier2Interstitials.contains(adMobInterstitial.getAdUnitId())) {
            adMobInterstitial.show(MyApplication.instance.mainActivity);
            shown = true;
        }
        // 4) Appodeal
        if (!shown && config.appodealId != null
                && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(MyApplication.instance.mainActivity, Appodeal.INTERSTITIAL);
            shown = true;
        }
        // 5) StartApp
        if (!shown && startAppInterstitial != null && startAppInterstitial.isReady()) {
            // The display listener built with this ad routes its events through
            // interstitialCallbacks and tracks startAppAdShowing.
            startAppInterstitial.showAd(startAppDisplayListener);
            shown = true;
        }
        return shown;
    }
    /**
     * Stores the callback in the last routing slot and starts loads on each configured network,
     * like requestInterstitial but without the splash checks, pending count or back-press
     * handling.
     */
    public void setInterstitialCallback(RestartDialogAction callback) {
        interstitialCallbacks.fallback = callback;

        if (!isAdmobRecentlyClicked() && !config.getInterstitialUnitIds().isEmpty()) {
            loadInterstitial(0);
        }

        if (config.ironSourceId != null && !ironSourceInterstitialListenerSet) {
            IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));
            IronSource.loadInterstitial();
        }

        if (config.appodealId != null && !appodealCallbacksSet) {
            appodealCallbacksSet = true;
            Appodeal.setInterstitialCallbacks(new InterstitialListener(this));
        }

        if (config.startAppId != null) {
            loadStartAppInterstitial();
        }
    }

    /**
     * True while the last stored AdMob click falls within admobLockdown minutes of now. For
     * example, with lockdown 30, a click 10 minutes ago gives true and one 40 minutes ago gives
     * false. Lockdown 0 or less, or no stored click (0), gives false.
     */
    public boolean isAdmobRecentlyClicked() {
        if (config.admobLockdown <= 0) return false;

        SharedPreferences prefs = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        long lastClicked = prefs.getLong("ADMOB_CLICKED", 0);

        if (lastClicked == 0) return false;

        Date lastDate = new Date(lastClicked);
        // Converts the lockdown from minutes to milliseconds before subtracting it from the
        // current time.
        Date limitDate = new Date(System.currentTimeMillis() - config.admobLockdown * 60 * 1000L);

        return lastDate.after(limitDate);
    }
}
