/*
 * Robolectric tests of MainActivity's subscription flow. They start up with an owned subscription,
 * show the premium offer with its prices, try to buy, and cancel with and without forcing. CONFIG
 * is the remote config template, and each test fills its %s with extra fields. PaymentsClient's
 * static lists stand in for the store's products and purchases. They are emptied before and after
 * every test, and purchases are refused unless a test sets BuyIntentTask.purchasesAllowed. offer()
 * starts the activity, waits for products to load and then puts the offer ScreenFragment on
 * screen. product() builds subscriptions whose offer phases have given prices in micros.
 */
package com;

import static com.AppHarness.await;
import static com.AppHarness.dialog;
import static com.AppHarness.idle;
import static com.AppHarness.screen;
import static com.AppHarness.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.billing.BillingConnection;
import app.billing.BuyIntentTask;
import app.billing.ProductInfo;
import app.dailybonus.FinishFragment;
import app.dailybonus.ScreenFragment;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import get.free.real.followers.likes.influencer.v6.R;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payments.PaymentsClient;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The %s sits before "messages", so any inserted fields must end with a comma. The ids "vip"
     * and "vip_alt" match the products the tests add, and the en safe messages supply the first
     * premium feature's text.
     */
    private static final String CONFIG = "{\"subscriptionEnabled\": 1, \"subscriptionAlternative\": 1, \"subscriptionId\": \"vip\","
            + " \"subscriptionAltId\": \"vip_alt\", %s \"messages\": {\"en\": {\"safe\": {\"premium_feature_1\": \"No ads\"}, \"unsafe\": {}}}}";

    @Before
    public void emptyStore() {
        PaymentsClient.storeProducts.clear();
        PaymentsClient.storePurchases.clear();
        BuyIntentTask.purchasesAllowed = false;
    }

    @After
    public void closeStore() {
        emptyStore();
    }

    @Test
    public void startAcknowledgesAnOwnedSubscriptionAndLoadsTheOffers() throws Exception {
        // vip has a free phase and then a 4.99 phase (4_990_000 micros / 1e6), and vip_alt has a
        // single 9.99 phase.
        PaymentsClient.storeProducts.add(product("vip", 0, 4_990_000));
        PaymentsClient.storeProducts.add(product("vip_alt", 9_990_000));
        // purchaseState 1 marks the vip subscription as purchased but not yet acknowledged. The
        // test checks acknowledgement by the flag in this same JSON turning true.
        Purchase owned = new Purchase("subs", new JSONObject().put("productIds", new JSONArray().put("vip"))
                .put("purchaseState", 1).put("acknowledged", false).put("purchaseToken", "t1"));
        PaymentsClient.storePurchases.add(owned);

        MainActivity activity = start(String.format(CONFIG, ""));
        await(() -> dialog() != null && dialog().isShowing());
        assertTrue(activity.isSubscribed);
        assertTrue(owned.json.getBoolean("acknowledged"));
        assertTrue(MyApplication.instance.firebaseAnalytics.loggedEvents.contains("IAP_SUBS_DONE"));
        // consentHelper and splashHelper hold the main and alternative products, matching
        // subscriptionId and subscriptionAltId in CONFIG.
        assertEquals("vip", activity.consentHelper.owner);
        assertEquals("vip_alt", activity.splashHelper.owner);
    }

    @Test
    public void premiumOfferShowsPricesTrialAndTheAlternativeOrMovesOnWithoutThem() throws Exception {
        PaymentsClient.storeProducts.add(product("vip", 0, 4_990_000));
        PaymentsClient.storeProducts.add(product("vip_alt", 9_990_000));
        MainActivity activity = offer("");

        assertEquals("No ads", text(activity, R.id.txtFeature1));
        // The zero-cost first phase makes the text a free trial, and the next phase's formatted
        // price follows it: 4_990_000 micros gives "$4.99".
        assertEquals("Try it free, then $4.99/week", text(activity, R.id.txtTryFree));
        assertEquals(activity.getString(R.string.premium_try_free_btn), text(activity, R.id.btnUpgrade));
        // The alternative button shows vip_alt's single phase price with the same "/week" suffix.
        assertEquals("$9.99/week", text(activity, R.id.btnAlternative));
        assertTrue(activity.findViewById(R.id.imgCloseBtn).isShown());
        assertFalse(activity.findViewById(R.id.btnCancel).isShown());

        // With no products in the store, the offer screen moves straight on, so a FinishFragment
        // ends the fragment list.
        emptyStore();
        MainActivity without = offer("");
        assertTrue(lastScreen(without) instanceof FinishFragment);
    }

    @Test
    public void buyingEndsUnpaidUnlessTheStoreSellsAndNeedsAReadyClient() throws Exception {
        PaymentsClient.storeProducts.add(product("vip", 4_990_000));
        MainActivity activity = offer("");
        // purchasesAllowed is false, so the click logs IAP_UNAVAILABLE alongside IAP_SUBS_CLICKED,
        // shows a dialog and leaves billingHelper unset.
        activity.findViewById(R.id.btnUpgrade).performClick();
        List<String> events = MyApplication.instance.firebaseAnalytics.loggedEvents;
        assertTrue(events.contains("IAP_SUBS_CLICKED") && events.contains("IAP_UNAVAILABLE"));
        assertTrue(dialog().isShowing());
        assertNull(activity.billingHelper);

        // Once purchases are allowed, the click launches the billing library's proxy activity and
        // sets billingHelper to the offer screen.
        BuyIntentTask.purchasesAllowed = true;
        activity.findViewById(R.id.btnUpgrade).performClick();
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertSame(lastScreen(activity), activity.billingHelper);

        activity.billingHelper = null;
        // A freshly built BillingConnection replaces the one readied at start-up, and with it the
        // click starts no purchase.
        activity.billingClient = new BillingConnection(activity);
        activity.findViewById(R.id.btnUpgrade).performClick();
        assertNull(activity.billingHelper);
    }

    @Test
    public void cancelGoesToTheFinishScreenUnlessPremiumIsForced() throws Exception {
        PaymentsClient.storeProducts.add(product("vip", 4_990_000));
        MainActivity free = offer("");
        free.findViewById(R.id.btnCancel).performClick();
        await(() -> free.getSupportFragmentManager().findFragmentByTag("FinishFragment") != null);
        assertTrue(free.getSupportFragmentManager().findFragmentByTag("FinishFragment") != null);

        // subscriptionForceLevel 1 makes cancel show a dialog and keep the offer screen instead of
        // finishing.
        MainActivity forced = offer("\"subscriptionForceLevel\": 1,");
        forced.findViewById(R.id.btnCancel).performClick();
        idle();
        assertTrue(dialog().isShowing());
        assertTrue(lastScreen(forced) instanceof ScreenFragment);

        // The first offer's finish screen stored FLOW_FINISHED, so level 2 forces premium now.
        MainActivity afterAFinish = offer("\"subscriptionForceLevel\": 2,");
        afterAFinish.findViewById(R.id.btnCancel).performClick();
        idle();
        assertTrue(dialog().isShowing());
        assertTrue(lastScreen(afterAFinish) instanceof ScreenFragment);
    }

    /**
     * Waits until the main product has loaded (consentHelper set) or there is nothing to load. It
     * then adds the offer screen synchronously with commitNow and idles so the screen's views are
     * filled in.
     */
    private static MainActivity offer(String extraConfig) throws Exception {
        MainActivity activity = start(String.format(CONFIG, extraConfig));
        await(() -> activity.consentHelper != null || PaymentsClient.storeProducts.isEmpty());
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new ScreenFragment()).commitNow();
        idle();
        return activity;
    }

    private static Object lastScreen(MainActivity activity) {
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // getFragments lists fragments in the order they were added, so the last one is the screen
        // most recently put in.
        return fragments.get(fragments.size() - 1);
    }

    /** A subscription with one offer whose phases cost these amounts (0 is a free trial). */
    private static ProductInfo product(String id, long... phaseMicros) {
        ProductInfo product = new ProductInfo();
        product.owner = id;
        product.productType = "subs";
        ProductInfo.ActionClickListener offer = new ProductInfo.ActionClickListener();
        offer.offerToken = id + "-offer";
        for (long micros : phaseMicros) {
            ProductInfo.PricingPhase phase = new ProductInfo.PricingPhase();
            phase.priceAmountMicros = micros;
            // The price text is formatted in the US locale from micros, so 9_990_000 gives
            // "$9.99".
            phase.formattedPrice = String.format(java.util.Locale.US, "$%.2f", micros / 1e6);
            // Phases keep the argument order, so a leading 0 is the free trial before the paid
            // phase.
            offer.pricing.phases.add(phase);
        }
        product.skus.add(offer);
        return product;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
