/*
 * Drives the whole app under Robolectric with a remote config written per test, and checks how the
 * ad manager loads its units and gates each network. Each test starts MainActivity through
 * AppHarness, waits until the settings load, and then inspects MyApplication.instance.pendingState
 * or the views on screen. The fake AdMob and Appodeal classes let a test mark an ad as available
 * before start, which decides which network fills. The application singleton, its analytics event
 * list and the ad manager are read from static state, so each assertion holds only after await or
 * idle has run the main looper.
 */
package com;

import static com.AppHarness.await;
import static com.AppHarness.dialog;
import static com.AppHarness.idle;
import static com.AppHarness.start;
import static com.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import Lyo1jETDezhOrkM3QjBl2Lid.AdManager;
import com.ads.views.BannerLinearLayout;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import get.free.real.followers.likes.influencer.v6.R;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A JSON fragment that ends in a comma, so another key must follow it; tier1 has banner,
     * interstitial and rewarded units, tier2 only a banner.
     */
    private static final String UNITS = "\"admobCfg\": {\"tier1\": [{\"banner\": \"b1\", \"interstitial\": \"i1\", \"rewarded\": \"r1\"}],"
            + " \"tier2\": [{\"banner\": \"b2\"}]}, ";
    /**
     * Has no trailing comma, so it must be the last key before the closing brace.
     */
    private static final String MESSAGES = "\"messages\": {\"en\": {\"safe\": {}, \"unsafe\": {}}}";

    /**
     * Each test runs with a UK default locale; tearDown puts back US.
     */
    @Before
    public void outsideTheReviewRegion() {
        Locale.setDefault(Locale.UK);
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void configLoadsTheUnitsOutsideNewInstallsAndSafeMode() throws Exception {
        AdManager ads = loaded("{\"smEnabled\": 0, " + UNITS + "\"appodealId\": \"key\", " + MESSAGES + "}");
        assertTrue(ads.config.tiersLoaded);
        assertEquals(Collections.singletonList("b1"), ads.config.tier1Banners);
        assertEquals("key", ads.config.appodealId);

        // A second load with the second flag true drops the units and the Appodeal key that the
        // first load set.
        ads.loadConfig("gb", true, true);
        assertFalse(ads.config.tiersLoaded);
        assertNull(ads.config.appodealId);

    }

    @Test
    public void safeModeKeepsTheUnitsOffUnlessAdsAreShownThere() throws Exception {
        // With a US locale and no smEnabled key, the units stay off unless showAdsOnSafeMode is 1.
        Locale.setDefault(Locale.US);
        assertFalse(loaded("{" + UNITS + MESSAGES + "}").config.tiersLoaded);
        assertTrue(loaded("{\"showAdsOnSafeMode\": 1, " + UNITS + MESSAGES + "}").config.tiersLoaded);
    }

    @Test
    public void countryTierAndInstallSourceGateAdMob() throws Exception {
        // Under admobMinTier 1 the first load leaves the units off; reloading with the country
        // code "uk" turns them on.
        AdManager ads = loaded("{\"smEnabled\": 0, \"admobMinTier\": 1, " + UNITS + MESSAGES + "}");
        assertFalse(ads.config.tiersLoaded);
        ads.loadConfig("uk", false, true);
        assertTrue(ads.config.tiersLoaded);

        // With admobFilterIS 1 and no installer recorded, the load logs INSTALL_SOURCE_DISALLOWED;
        // once the package manager names the Play Store as installer, a reload logs
        // INSTALL_SOURCE_ALLOWED.
        loadedActivity("{\"smEnabled\": 0, \"admobFilterIS\": 1, " + MESSAGES + "}");
        // The event list accumulates for the whole application, so these checks use contains
        // rather than counting.
        List<String> events = MyApplication.instance.firebaseAnalytics.loggedEvents;
        assertTrue(events.contains("INSTALL_SOURCE_DISALLOWED"));
        shadowOf(MyApplication.instance.getPackageManager())
                .setInstallSourceInfo(MyApplication.instance.getPackageName(), "com.android.vending", "com.android.vending");
        MyApplication.instance.pendingState.loadConfig("gb", false, true);
        assertTrue(events.contains("INSTALL_SOURCE_ALLOWED"));
    }

    @Test
    public void bannersFollowTheChainAndHoldClicksForTheirWindow() throws Exception {
        MobileAds.makeAdAvailable("b1");
        // bannerPreventTime of 60000 ms puts blockUntilMillis about a minute ahead; the check
        // allows 10 seconds for the time await took.
        MainActivity activity = start("{\"smEnabled\": 0, \"bannerPreventTime\": 60000, " + UNITS + MESSAGES + "}");
        await(() -> ((ViewGroup) activity.findViewById(R.id.bannerView)).getChildCount() > 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerView)).getChildAt(0) instanceof AdView);
        BannerLinearLayout container = activity.findViewById(R.id.bannerContainer);
        assertTrue(container.blockUntilMillis > System.currentTimeMillis() + 50_000);
        assertTrue(container.onInterceptTouchEvent(null));
    }

    @Test
    public void appodealBannerTakesOverWhenAdMobHasNoFill() throws Exception {
        Appodeal.makeAdAvailable(Appodeal.BANNER);
        // The AdMob unit "unfilled" was never made available, so only the Appodeal banner can
        // fill; with bannerCtLower 100 the container ends with disableAllClicks set.
        MainActivity next = start("{\"smEnabled\": 0, \"bannerCtLower\": 100, \"admobCfg\": {\"tier1\": [{\"banner\": \"unfilled\"}]},"
                + " \"appodealId\": \"key\", " + MESSAGES + "}");
        await(() -> ((ViewGroup) next.findViewById(R.id.appodealBannerView)).getChildCount() > 0);
        assertEquals(1, ((ViewGroup) next.findViewById(R.id.appodealBannerView)).getChildCount());
        assertTrue(((BannerLinearLayout) next.findViewById(R.id.bannerContainer)).disableAllClicks);
    }

    @Test
    public void splashOnOpenOffersTheReadyInterstitialInNetworkOrder() throws Exception {
        MobileAds.makeAdAvailable("i1");
        Appodeal.makeAdAvailable(Appodeal.INTERSTITIAL);
        // Both networks have an interstitial ready, and AdMob is reported first.
        MainActivity activity = start("{\"smEnabled\": 0, \"adSplashOnOpen\": 1, \"appodealId\": \"key\", " + UNITS + MESSAGES + "}");
        AdManager ads = MyApplication.instance.pendingState;
        await(() -> ads.splashDialog != null);
        assertEquals("admob", ads.getReadyInterstitialNetwork());
        assertTrue(ads.splashDialog.isShowing());

        // Tapping the dialog's button uses the AdMob ad, so Appodeal becomes the next ready
        // network; a second dialog and tap use that one.
        ads.splashDialog.findViewById(R.id.dialogSplashAdBtn).performClick();
        idle();
        assertFalse(ads.splashDialog.isShowing());
        assertEquals("appodeal", ads.getReadyInterstitialNetwork());
        ads.showSplashDialog();
        ads.splashDialog.findViewById(R.id.dialogSplashAdBtn).performClick();
        idle();
        assertFalse(ads.startAppAdShowing);
    }

    @Test
    public void backOnTheFirstScreenShowsAnAdThenTheExitDialogOrFinishes() throws Exception {
        // With no interstitial ready, back on the first screen finishes the activity at once.
        MainActivity without = loadedActivity("{\"smEnabled\": 0, \"adSplashOnExit\": 1, " + UNITS + MESSAGES + "}");
        without.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(without.isFinishing());

        MobileAds.makeAdAvailable("i1");
        // With the AdMob interstitial loaded, back shows a dialog and its positive button finishes
        // the activity.
        MainActivity with = loadedActivity("{\"smEnabled\": 0, \"adSplashOnExit\": 1, " + UNITS + MESSAGES + "}");
        await(() -> MyApplication.instance.pendingState.adMobInterstitial != null);
        with.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(dialog().isShowing());
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(with.isFinishing());
    }

    @Test
    public void admobClickLockdownAndImpressionCapsHoldNetworksBack() throws Exception {
        MobileAds.makeAdAvailable("i1");
        // admobLockdown 30 lets one recorded click mark AdMob as recently clicked; with no
        // Appodeal key there is then no ready network at all.
        AdManager ads = loaded("{\"smEnabled\": 0, \"admobLockdown\": 30, \"adSplashOnOpen\": 1, " + UNITS + MESSAGES + "}");
        await(() -> ads.adMobInterstitial != null);
        assertEquals("admob", ads.getReadyInterstitialNetwork());
        AdManager.recordAdmobClick();
        assertTrue(ads.isAdmobRecentlyClicked());
        assertNull(ads.getReadyInterstitialNetwork());

        // A stored count of 11 AdMob impressions against adCtr 10 under forceCT 1 turns AdMob off
        // and leaves Appodeal on.
        MyApplication.instance.firestore.collection("counters").document("admob").set(Collections.singletonMap("impressions", 11L));
        AdManager capped = loaded("{\"smEnabled\": 0, \"forceCT\": 1, \"adCtr\": 10, " + UNITS + MESSAGES + "}");
        await(() -> !capped.config.admobEnabled);
        assertFalse(capped.config.admobEnabled);
        assertTrue(capped.config.appodealEnabled);
    }

    @Test
    public void refusedConsentIsAskedForAgainAndTheFifthMenuTapOpensTheInspector() throws Exception {
        // Presets the IAB vendor consent string to "0" before the app starts.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_VendorConsents", "0").commit();
        MainActivity activity = loadedActivity("{\"smEnabled\": 0, \"admobConsentReq\": 1, " + UNITS + MESSAGES + "}");
        // Here the store page fails at once, before the first frame builds the menu; on a device
        // the page takes longer, so the settings load again as they would with the menu there.
        MyApplication.instance.pendingState.loadConfig("gb", false, true);
        idle();
        List<String> events = MyApplication.instance.firebaseAnalytics.loggedEvents;
        // Counts the refusals logged so far, since the reload may add to them; tapping the
        // positive button asks again and logs exactly one more.
        int refusals = Collections.frequency(events, "ADMOB_CONSENT_REFUSED");
        assertTrue(refusals > 0 && dialog().isShowing());
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(refusals + 1, Collections.frequency(events, "ADMOB_CONSENT_REFUSED"));

        int opened = MobileAds.inspectorOpened;
        // Item id 1000 tapped five times opens the ad inspector once.
        for (int tap = 0; tap < 5; tap++) activity.optionsMenu.performIdentifierAction(1000, 0);
        assertEquals(opened + 1, MobileAds.inspectorOpened);
    }

    private static AdManager loaded(String config) throws Exception {
        loadedActivity(config);
        return MyApplication.instance.pendingState;
    }

    /** The app once its ad manager has read its settings (after the store page request). */
    private static MainActivity loadedActivity(String config) throws Exception {
        // The wait below ends as soon as countriesTier1 is non-null, so a value left by an earlier
        // load is cleared first to make it wait for the new one.
        if (MyApplication.instance != null && MyApplication.instance.pendingState != null) {
            MyApplication.instance.pendingState.config.countriesTier1 = null;
        }
        MainActivity activity = start(config);
        await(() -> MyApplication.instance.pendingState.config.countriesTier1 != null);
        return activity;
    }
}
