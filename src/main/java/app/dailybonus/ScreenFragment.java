/*
 * Shows a premium-subscription screen over the main activity and starts a purchase through the
 * app's billing connection. onViewCreated hides the activity's banners and action bar, remembering
 * which banners were visible. It then fills the avatar, feature texts and price labels from the
 * stored profile image, the JSON payload and the product lists, and wires the buttons. hideBanners
 * restores that chrome when the view is destroyed or the finish screen is shown.
 * launchPurchaseFlow builds purchase parameters for one product, checks the client's capabilities
 * and waits up to five seconds for a buy bundle, then opens the proxy billing activity or shows an
 * error dialog. onPurchaseRefused uses premiumForced to choose between a blocking dialog and the
 * finish screen.
 */
package app.dailybonus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.MainActivity;
import com.MyApplication;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import get.free.real.followers.likes.influencer.v6.R;

import app.billing.BillingConnection;
import app.billing.BillingResponse;
import app.billing.BillingResults;
import app.billing.BuyIntentExtraParamsTask;
import app.billing.BuyIntentTask;
import app.billing.ProductInfo;
import app.billing.PurchaseParams;
import collections.FixedList;
import collections.FixedLists;
import app.compat.ContextUtils;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;
import app.social.RemoteConfigReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class ScreenFragment extends BaseFragment {

    /**
     * Set in onViewCreated to the inflated layout; the global layout listener and the crown
     * animation are attached to it.
     */
    public View rootView;
    /**
     * Looked up in the main activity's view tree, not in this fragment's layout, so it is null
     * when the activity has no such view.
     */
    public View bannerView;
    public KonfettiView confettiView;
    public View appodealBannerView;
    /**
     * True only if the banner was visible when this view was created; hideBanners makes it visible
     * again only then, so a banner that was already hidden stays hidden. Because it is set only
     * when bannerView is non-null, a true value also means bannerView can be dereferenced.
     */
    public boolean bannerVisible = false;
    public boolean appodealVisible = false;
    /**
     * Set from the remote value subscriptionForceLevel in onViewCreated; onPurchaseRefused reads
     * it to decide whether the user is kept on this screen.
     */
    public boolean premiumForced = false;

    public ScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Returns quietly when the fragment is detached or the activity has no fragmentContainer, so
     * callers such as the catch block in onViewCreated can call it at any point. Banners come back
     * before FinishFragment is added.
     */
    public final void showFinishFragment() {
        if(getActivity() == null){
            return;
        }

        if(getActivity().findViewById(R.id.fragmentContainer) == null){
            return;
        }

        hideBanners();

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
        // add rather than replace leaves this fragment in place underneath, and the back-stack
        // entry lets Back pop FinishFragment and return to this screen.
        fragmentTransaction.add(R.id.fragmentContainer, new FinishFragment(), "FinishFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Each banner is made visible only if its flag was recorded in onViewCreated; both flags start
     * false, so nothing is shown for a view that was never set up. The action bar is shown
     * unconditionally, so mainActivity and its support action bar must be non-null when this runs.
     */
    public final void hideBanners(){
        if(bannerVisible) bannerView.setVisibility(View.VISIBLE);
        if(appodealVisible) appodealBannerView.setVisibility(View.VISIBLE);
        // The action bar comes back with the banners.
        MyApplication.instance.mainActivity.getSupportActionBar().show();
    }

    /**
     * Compared with the response code of the final billing result; a bundle response code other
     * than 0 is treated as an error further down, so 0 is the success value here.
     */
    public static final int RESULT_OK = 0;
    /**
     * Runs the whole purchase launch on the caller's thread, including a blocking wait of up to
     * 5000 ms for the buy bundle, and ends in one place that branches on the resulting response
     * code.
     */
    public final void launchPurchaseFlow(final ProductInfo productDetails) {
        final MainActivity mainActivity = MyApplication.instance.mainActivity;

        // The tapped product is compared with the consent helper's owner to choose which click
        // event is logged; the event is logged before any validation, so it is recorded even when
        // the launch later fails.
        if(productDetails.owner.equals(mainActivity.consentHelper.owner)){
            // main sub
            MyApplication.instance.firebaseAnalytics.logEvent("IAP_SUBS_CLICKED", null);
        } else {
            // alternative price
            MyApplication.instance.firebaseAnalytics.logEvent("IAP_SUBS_ALT_CLICKED", null);
        }
        // Only the first entry of skus is read; an empty list throws IndexOutOfBoundsException at
        // this point, after the click event has already been logged.
        ProductInfo.ActionClickListener action = productDetails.skus.get(0);
        String selectedOfferToken = action.offerToken;

        PurchaseParams.ProductParams.Builder productParamsBuilder = new PurchaseParams.ProductParams.Builder();
        productParamsBuilder.productDetails = productDetails;
        if (productDetails.getOfferDetails() != null) {
            productParamsBuilder.offerToken = productDetails.getOfferDetails().offerToken;
        }
        // This assignment comes last, so the builder ends up with the first SKU's offer token
        // whatever getOfferDetails returned.
        productParamsBuilder.offerToken = selectedOfferToken;
        zzm.zzc(productParamsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(productParamsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        // A single-element list, so the multi-product checks below run over exactly one entry.
        FixedList listParams = FixedLists.of(new PurchaseParams.ProductParams(productParamsBuilder));

        ArrayList<PurchaseParams.ProductParams> productParamsList = new ArrayList<>(listParams);
        boolean hasProducts = !productParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        PurchaseParams.ProductParams firstParams = productParamsList.get(0);
        // Every entry must be non-null. Entries after the first must share the first entry's
        // productType unless they are play_pass_subs; with one product the i != 0 guard keeps the
        // type check from ever firing.
        for (int i = 0; i < productParamsList.size(); i++) {
            PurchaseParams.ProductParams params = productParamsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0
                    && !params.productDetails.productType.equals(firstParams.productDetails.productType)
                    && !params.productDetails.productType.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        // optString returns "" for a missing key, so products without a packageName compare equal
        // to one another and pass this check.
        String packageName = firstParams.productDetails.json.optString("packageName");
        for (PurchaseParams.ProductParams params : productParamsList) {
            if (!firstParams.productDetails.productType.equals("play_pass_subs")
                    && !params.productDetails.productType.equals("play_pass_subs")
                    && !packageName.equals(params.productDetails.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        PurchaseParams billingFlowParams = new PurchaseParams();
        // True when the first product's JSON carries a non-empty packageName. This flag alone is
        // enough to make the extra-params capability a requirement further down.
        billingFlowParams.isOfferPersonalized = hasProducts
                && !productParamsList.get(0).productDetails.json.optString("packageName").isEmpty();
        billingFlowParams.oldSku = null;
        billingFlowParams.oldPurchaseToken = null;
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The update carries no token and replacementMode 0, so neither contributes to the
        // subItemUpdate test below.
        PurchaseParams.UpdateParams updateParams = new PurchaseParams.UpdateParams();
        updateParams.purchaseToken = null;
        updateParams.replacementMode = 0;
        billingFlowParams.subscriptionUpdateParams = updateParams;
        billingFlowParams.skuDetailsList = new ArrayList<>();
        billingFlowParams.extraParamsFlag = false;
        billingFlowParams.productDetailsParamsList = zzu.zzk(productParamsList);

        BillingResponse billingResult;
        BillingConnection billingClient = mainActivity.billingClient;

        // When the connection is not ready, the flow ends here with SERVICE_DISCONNECTED,
        // finishFlow is told, and the non-zero code leads to the error dialog at the end.
        if (!billingClient.isReady()) {
            billingResult = BillingResults.SERVICE_DISCONNECTED;
            billingClient.finishFlow(billingResult);
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(billingFlowParams.skuDetailsList);
            List<PurchaseParams.ProductParams> productDetailsParamsList =
                    billingFlowParams.productDetailsParamsList;
            SkuDetails skuDetails = (SkuDetails) zzz.zza(arrayList, null);
            PurchaseParams.ProductParams productDetailsParams =
                    (PurchaseParams.ProductParams) zzz.zza(productDetailsParamsList, null);
            // SkuDetails entries are not handled by this flow
            if (skuDetails != null) {
                throw null;
            }
            ProductInfo product = productDetailsParams.productDetails;
            String sku = product.owner;
            final String type = product.productType;
            // A subs product on a client without subscription support is rejected before any
            // request is made.
            if (type.equals("subs") && !billingClient.subscriptionsSupported) {
                BillingResponse billingResult2 = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = billingResult2;
                billingClient.finishFlow(billingResult);
            } else {
                // With the values set above, only isOfferPersonalized can make this true. For
                // example, a product whose JSON has a non-empty packageName, on a client without
                // extra-params support, ends with EXTRA_PARAMS_NOT_SUPPORTED.
                boolean subItemUpdate = false;
                if ((billingFlowParams.oldSku != null) || (billingFlowParams.oldPurchaseToken != null) || billingFlowParams.subscriptionUpdateParams.replacementMode != 0 || billingFlowParams.isOfferPersonalized || billingFlowParams.extraParamsFlag) {
                    subItemUpdate = true;
                }
                if (subItemUpdate && !billingClient.extraParamsSupported) {
                    BillingResponse billingResult3 = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                    zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = billingResult3;
                    billingClient.finishFlow(billingResult);
                } else if (arrayList.size() > 1 && !billingClient.multiItemSupported) {
                    BillingResponse billingResult4 = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                    zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = billingResult4;
                    billingClient.finishFlow(billingResult);
                } else if (productDetailsParamsList.isEmpty() || billingClient.productDetailsSupported) {
                    // The labelled block lets the offer-token check stop with break after setting
                    // billingResult. That skips the request but still reaches the shared response
                    // handling after the block.
                    launch:
                    {
                        Future future;
                        // With extra-params support, a bundle of extras is built and a
                        // BuyIntentExtraParamsTask is submitted; otherwise a plain BuyIntentTask
                        // is submitted with only the SKU and type.
                        if (billingClient.extraParamsSupported) {
                            Bundle extraParams = zzb.zzf(billingFlowParams, billingClient.pendingPurchaseSupported,
                                    billingClient.priceChangeSupported, billingClient.vrSupported,
                                    billingClient.subscriptionUpdateSupported);
                            // arrayList was filled from skuDetailsList, which was set to an empty
                            // list above, so the else branch is the one that runs here.
                            if (!arrayList.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator iterator = arrayList.iterator();
                                if (iterator.hasNext()) {
                                    iterator.next();
                                    throw null;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (arrayList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(arrayList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList.size() - 1);
                                    if (1 < arrayList.size()) {
                                        arrayList.get(1);
                                        throw null;
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                // Collects an offer token for every product in order and a details
                                // token only when it is non-empty. Products after the first also
                                // add their SKU and type as additional items. With two products,
                                // offerTokens gets 2 entries and additionalSkus gets 1; with one
                                // product additionalSkus stays empty and is not put.
                                for (int index = 0; index < productDetailsParamsList.size(); index++) {
                                    PurchaseParams.ProductParams params = productDetailsParamsList.get(index);
                                    ProductInfo paramsProduct = params.productDetails;
                                    if (!paramsProduct.detailsToken.isEmpty()) {
                                        detailsTokens.add(paramsProduct.detailsToken);
                                    }
                                    offerTokens.add(params.offerToken);
                                    if (index > 0) {
                                        additionalSkus.add(productDetailsParamsList.get(index).productDetails.owner);
                                        additionalSkuTypes.add(productDetailsParamsList.get(index).productDetails.productType);
                                    }
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                if (!detailsTokens.isEmpty()) {
                                    extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // The product-details branch always puts SKU_OFFER_ID_TOKEN_LIST, so
                            // on that path a client without offer-token support ends here with
                            // OFFER_TOKEN_NOT_SUPPORTED.
                            if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                                    && !billingClient.offerTokenSupported) {
                                billingResult = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                                billingClient.finishFlow(billingResult);
                                break launch;
                            }
                            if (skuDetails != null) {
                                throw null;
                            }
                            boolean hasPackageName;
                            // The product's packageName is forwarded as skuPackageName when
                            // present; hasPackageName then feeds the API version choice below.
                            if (!TextUtils.isEmpty(productDetailsParams.productDetails.json.optString("packageName"))) {
                                extraParams.putString("skuPackageName",
                                        productDetailsParams.productDetails.json.optString("packageName"));
                                hasPackageName = true;
                            } else {
                                hasPackageName = false;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }
                            // A PROXY_PACKAGE extra on the activity's launching intent is passed
                            // along with its installed version name. When that package cannot be
                            // found, the literal text "package not found" is sent instead.
                            Intent activityIntent = mainActivity.getIntent();
                            if (activityIntent == null) {
                                zzb.zzo("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);
                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            billingClient.context.getPackageManager()
                                                    .getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Picks the first matching level in this order: 17 when product
                            // details are supported and the list is non-empty, 15 when package
                            // names are supported and one was set, 9 when pending purchases are
                            // supported, else 6. For example, no product-details support plus
                            // packageName support and a set package name gives 15.
                            int apiVersion = billingClient.productDetailsSupported && !productDetailsParamsList.isEmpty() ? 17
                                    : billingClient.packageNameSupported && hasPackageName ? 15
                                    : billingClient.pendingPurchaseSupported ? 9 : 6;
                            // Both task kinds are submitted with a 5000 ms limit and the client's
                            // handler; the returned future is awaited below with the same limit.
                            future = billingClient.submitAsync(new BuyIntentExtraParamsTask(billingClient,
                                    apiVersion, sku, type, billingFlowParams, extraParams), 5000L, null,
                                    billingClient.handler);
                        } else {
                            future = billingClient.submitAsync(new BuyIntentTask(billingClient, sku, type, 1),
                                    5000L, null, billingClient.handler);
                        }

                        try {
                            // Blocks the caller for up to 5000 ms. The response code and debug
                            // message are read from the returned bundle before any branching.
                            Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = zzb.zzb(result, "BillingClient");
                            String debugMessage = zzb.zzk(result, "BillingClient");
                            // A non-zero code becomes a BillingResponse carrying that code and
                            // message, and finishFlow is told. Otherwise the PendingIntent under
                            // BUY_INTENT is handed to ProxyBillingActivity, started from the main
                            // activity, and the result is SUCCESS without a finishFlow call.
                            if (responseCode != 0) {
                                zzb.zzo("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                billingResult = new BillingResponse();
                                billingResult.responseCode = responseCode;
                                billingResult.debugMessage = debugMessage;
                                billingClient.finishFlow(billingResult);
                            } else {
                                Intent intent = new Intent(mainActivity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                mainActivity.startActivity(intent);
                                billingResult = BillingResults.SUCCESS;
                            }
                        } catch (CancellationException | TimeoutException e) {
                            zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            BillingResponse billingResult5 = BillingResults.TIMEOUT;
                            billingClient.finishFlow(billingResult5);
                            billingResult = billingResult5;
                        } catch (Exception e) {
                            zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            BillingResponse billingResult6 = BillingResults.SERVICE_DISCONNECTED;
                            billingClient.finishFlow(billingResult6);
                            billingResult = billingResult6;
                        }
                    }
                } else {
                    BillingResponse billingResult7 = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                    zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    billingResult = billingResult7;
                    billingClient.finishFlow(billingResult);
                }
            }
        }
        // Every branch that returns normally has set billingResult by here. On 0 this fragment is
        // stored as the activity's billingHelper; any other code logs IAP_UNAVAILABLE and shows an
        // error dialog whose only button is OK.
        int responseCode2 = billingResult.responseCode;
        Log.d("BILL", "Billing purchase start flow response: " + responseCode2);
        if (responseCode2 == RESULT_OK) {
            mainActivity.billingHelper = this;
        } else {
            MyApplication.instance.firebaseAnalytics.logEvent("IAP_UNAVAILABLE", null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);
            alertDialogBuilder.setTitle(R.string.error);
            alertDialogBuilder.setMessage(R.string.dialog_billing_processing_error);
            alertDialogBuilder.setPositiveButton(R.string.ok, null);
            alertDialogBuilder.show();
        }
    }

    /**
     * Logs the refusal. When premiumForced is set, the user stays on this screen behind a dialog;
     * otherwise they move on to the finish screen.
     */
    public final void onPurchaseRefused() {
        MyApplication.instance.firebaseAnalytics.logEvent("IAP_SUBS_REFUSED", null);
        if(premiumForced){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            alertDialogBuilder.setTitle(R.string.error);
            alertDialogBuilder.setMessage(R.string.premium_force_dialog);
            // optString yields "" for a missing key, so the resource message stays unless the
            // payload has a non-empty premium_force_dialog text.
            String custom = MyApplication.instance.mainActivity.jsonPayload.optString("premium_force_dialog");
            if(!"".equals(custom)) {
                alertDialogBuilder.setMessage(custom);
            }
            alertDialogBuilder.setPositiveButton(R.string.close, null);
            alertDialogBuilder.show();
        } else {
            showFinishFragment();
        }
    }

    /**
     * Restores the banners and action bar whenever this view is torn down, including when the
     * fragment is popped or replaced.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        hideBanners();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // Without a main activity, the method returns before anything else is set up, so the
        // banners stay as they were and the buttons get no listeners.
        if(MyApplication.instance.mainActivity == null){
            return;
        }

        bannerView = MyApplication.instance.mainActivity.findViewById(R.id.bannerView);
        appodealBannerView = MyApplication.instance.mainActivity.findViewById(R.id.appodealBannerView);
        // Visibility is recorded before hiding, so hideBanners can later restore only the banners
        // that were actually shown.
        if(null != bannerView){
            bannerVisible = bannerView.getVisibility() == View.VISIBLE;
            bannerView.setVisibility(View.GONE);
        }
        if(null != appodealBannerView){
            appodealVisible = appodealBannerView.getVisibility() == View.VISIBLE;
            appodealBannerView.setVisibility(View.GONE);
        }
        MyApplication.instance.mainActivity.getSupportActionBar().hide();

        confettiView = view.findViewById(R.id.konfettiView);
        // A GameLayoutListener is created with this fragment and registered on the root view's
        // global layout events.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GameLayoutListener(this));
        // Launch fragment animation
        YoYo.with(Techniques.BounceInDown).duration(1500).playOn(rootView.findViewById(R.id.imgPremiumCrown));
        ImageView imageView = (ImageView) view.findViewById(R.id.imgPremiumAvatar);

        // Starts from the bundled avatar drawable and switches to the stored profile image file
        // when configStore.file is set.
        RequestCreator request = Picasso.get().load(R.drawable.avatar);

        if (MyApplication.instance.mainActivity.configStore.file != null) {
            // use the stored profile image if available
            request = Picasso.get().load(Uri.fromFile(new File(MyApplication.instance.mainActivity.configStore.file)));
        }

        // The same circular avatar serves as both placeholder and error image. The loaded image is
        // fitted, centre-cropped and circle-cropped before it is set into the avatar view.
        request.placeholder(AvatarUtils.createCircleAvatar(getActivity(), 15));
        request.error(AvatarUtils.createCircleAvatar(getActivity(), 15));
        request.fit();
        request.centerCrop();
        request.transform(new CircleCropTransformation(15));
        request.into(imageView, null);
        // Each of the four feature texts replaces the layout's text only when the payload has a
        // non-empty value for its key; a missing key yields "" and keeps the layout text.
        String feature1 = MyApplication.instance.mainActivity.jsonPayload.optString("premium_feature_1");
        if(!"".equals(feature1)) {
            TextView f1 = (TextView) view.findViewById(R.id.txtFeature1);
            f1.setText(feature1);
        }
        String feature2 = MyApplication.instance.mainActivity.jsonPayload.optString("premium_feature_2");
        if(!"".equals(feature2)) {
            TextView f2 = (TextView) view.findViewById(R.id.txtFeature2);
            f2.setText(feature2);
        }
        String feature3 = MyApplication.instance.mainActivity.jsonPayload.optString("premium_feature_3");
        if(!"".equals(feature3)) {
            TextView f3 = (TextView) view.findViewById(R.id.txtFeature3);
            f3.setText(feature3);
        }
        String feature4 = MyApplication.instance.mainActivity.jsonPayload.optString("premium_feature_4");
        if(!"".equals(feature4)) {
            TextView f4 = (TextView) view.findViewById(R.id.txtFeature4);
            f4.setText(feature4);
        }

        // A forceLevel of 1 always forces premium. A value of 2 forces it only once the
        // FLOW_FINISHED setting is true. Any other value, including the default 0, leaves
        // premiumForced unchanged.
        long forceLevel = RemoteConfigReader.getLong(MyApplication.instance.prefs, "subscriptionForceLevel", 0L);
        if (1L == forceLevel) {
            premiumForced = true;
        }
        else if (2L == forceLevel) {
            SharedPreferences settings = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            boolean flowFinished = settings.getBoolean("FLOW_FINISHED", false);
            if(flowFinished) {
                premiumForced = true;
            }
        }

        // The upgrade and cancel buttons get their listeners before the price text is filled, so
        // they respond even if price setup fails in the try block below.
        final Button buyButton = (Button) view.findViewById(R.id.btnUpgrade);
        buyButton.setOnClickListener(new ActionClickListener(this, 3));
        Button cancel = (Button) view.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new ButtonClickListener(this, 2));
        // Any exception while reading products or prices, such as a missing helper or pricing
        // data, sends the user straight to the finish screen.
        try {
            String price = "";
            boolean trial = false;
            // Walks every pricing phase of every SKU. A phase of 0 micros marks a free trial, and
            // any other phase sets price, so the last non-zero phase wins. For example, phases of
            // 0 and 4.99 give trial true and a price of 4.99.
            for (ProductInfo.ActionClickListener consumableActionClickListener : MyApplication.instance.mainActivity.consentHelper.skus) {
                for(ProductInfo.PricingPhase pp: consumableActionClickListener.pricing.phases) {
                    if(pp.priceAmountMicros == 0){
                        trial = true;
                    } else {
                        price = pp.formattedPrice;
                    }
                }
            }
            // Appends the frequency string, giving a label such as 4.99 followed by a slash and
            // the frequency.
            String priceString = price + "/" + getString(R.string.premium_price_frequency);
            buyButton.setText(priceString);
            // With a trial, the price label moves into txtTryFree through String.format, and the
            // button switches to the upper-case try-free text.
            if(trial) {
                TextView txtTryFree = (TextView) view.findViewById(R.id.txtTryFree);
                String string = getString(R.string.premium_try_free);
                txtTryFree.setText(String.format(string, priceString));
                txtTryFree.setVisibility(View.VISIBLE);
                buyButton.setAllCaps(true);
                buyButton.setText(R.string.premium_try_free_btn);
            }

            // an alternative offer makes the screen closable
            boolean closable = MyApplication.instance.mainActivity.splashHelper != null;
            // The close icon gets the same ButtonClickListener type and argument as the cancel
            // button, and the cancel button is hidden while the alternative button is shown.
            if (closable) {
                view.findViewById(R.id.imgCloseBtn).setVisibility(View.VISIBLE);
                View closeBtn = view.findViewById(R.id.imgCloseBtn);
                closeBtn.setOnClickListener(new ButtonClickListener(this, 2));

                Button altBtn = (Button) view.findViewById(R.id.btnAlternative);
                price = "";
                // Unlike the main price loop, zero-amount phases are not skipped here: price
                // simply takes the formatted price of the last phase of the last SKU.
                for (ProductInfo.ActionClickListener consumableActionClickListener : MyApplication.instance.mainActivity.splashHelper.skus) {
                    for(ProductInfo.PricingPhase pp: consumableActionClickListener.pricing.phases) {
                        price = pp.formattedPrice;
                    }
                }
                priceString = price + "/" + getString(R.string.premium_price_frequency);
                altBtn.setText(priceString);
                // The default of 1 means the colours are swapped unless remote config sets another
                // value. The alternative button then gets the filled style and white text, and the
                // upgrade button gets the outline style and primary-dark text.
                long swapColorsLevel = RemoteConfigReader.getLong(MyApplication.instance.prefs, "subscriptionAltSwapColors", 1L);
                boolean swapColors = swapColorsLevel == 1;
                if (swapColors) {
                    altBtn.setBackground(ContextUtils.ContextDirHelper.getDrawableOf(MyApplication.instance.mainActivity, com.applovin.sdk.R.drawable.rounded_button));
                    altBtn.setTextColor(Color.parseColor("#ffffff"));

                    buyButton.setBackground(ContextUtils.ContextDirHelper.getDrawableOf(MyApplication.instance.mainActivity, R.drawable.rounded_button_outline));
                    buyButton.setTextColor(ContextUtils.getColorCompat(MyApplication.instance.mainActivity, R.color.colorPrimaryDark));
                }
                altBtn.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);

                // The alternative button gets its own listener, created with this fragment and the
                // same argument 3 as the upgrade button.
                altBtn.setOnClickListener(new com.appodeal.consent.view.ScreenButtonListener(this, 3));
            }
        } catch (Exception e){
            showFinishFragment();
        }
    }

    /**
     * Only inflates layout_premium without attaching it to the container; all lookups and wiring
     * happen later in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.layout_premium, container, false);

        return v;
    }
}
