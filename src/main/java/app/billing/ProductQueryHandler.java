/*
 * Runs after billing setup finishes: on a zero response code it queries owned "subs" purchases and
 * then, if remote config enables subscriptions, queries details for the main and alternate
 * subscription products. Each query reports to its own callback. When the client is not ready, the
 * feature is unsupported or submission fails, that callback is called at once with a failure or
 * empty result. Submitted queries get a 30000 ms timeout with a matching timeout task.
 */
package app.billing;

import android.text.TextUtils;

import collections.FixedList;
import collections.FixedListIterator;
import collections.FixedLists;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import app.social.RemoteConfigReader;

import java.util.ArrayList;

import payments.ProductDetailsQueryTask;
import payments.ProductDetailsTimeoutTask;
import payments.PurchasesQueryTask;
import payments.PurchasesTimeoutTask;

public final class ProductQueryHandler implements payments.SetupListener {
    /**
     * Always queried together with skuId when subscriptions are enabled, whatever the
     * subscriptionAlternative flag says.
     */
    public final String alternateSkuId;
    public final MainActivity activity;
    public final String skuId;

    public ProductQueryHandler(MainActivity activity, String skuId, String alternateSkuId) {
        this.activity = activity;
        this.skuId = skuId;
        this.alternateSkuId = alternateSkuId;
    }

    /**
     * Any nonzero response code does nothing at all.
     */
    public final void queryProductDetails(payments.BillingOutcome result) {
        if (result.responseCode == 0) {
            payments.PaymentsClient billingClient = activity.billingClient;
            MultiCallback callback = new MultiCallback(this, 0);
            // The callback is called synchronously here, on the caller's thread.
            if (!billingClient.isReady()) {
                callback.acknowledgePurchases(zzu.zzl());
            } else if (TextUtils.isEmpty("subs")) {
                zzb.zzo("BillingClient", "Please provide a valid product type.");
                callback.acknowledgePurchases(zzu.zzl());
            } else if (billingClient.submitWithTimeout(new PurchasesQueryTask(billingClient, "subs", callback, 0), 30000L, new PurchasesTimeoutTask(callback, 0), billingClient.getCallbackHandler()) == null) {
                billingClient.handleSubmitFailure();
                callback.acknowledgePurchases(zzu.zzl());
            }


            boolean hasInapp = false;
            // getLong falls back to 0, so a missing key skips the product-details query; only
            // exactly 1 enables it.
            if(RemoteConfigReader.getLong(MyApplication.instance.prefs, "subscriptionEnabled", Long.valueOf(0L)).longValue() == 1L) {

                // an alternative subscription is offered as well
                boolean hasAlternate = false;
                // This flag only tells the details callback whether to use the alternate product;
                // it does not change what is queried.
                if(RemoteConfigReader.getLong(MyApplication.instance.prefs, "subscriptionAlternative", Long.valueOf(0L)).longValue() == 1L) {
                    hasAlternate = true;
                }

                payments.ProductQuery.Item.Builder mainBuilder = new payments.ProductQuery.Item.Builder();
                mainBuilder.id = this.skuId;
                mainBuilder.type = "subs";
                payments.ProductQuery.Item mainItem = mainBuilder.build();

                payments.ProductQuery.Item.Builder alternateBuilder = new payments.ProductQuery.Item.Builder();
                alternateBuilder.id = this.alternateSkuId;
                alternateBuilder.type = "subs";

                FixedList listOfProductDetails = FixedLists.of(mainItem, alternateBuilder.build());
                payments.ProductQuery.Builder productDetailsParams = new payments.ProductQuery.Builder();

                // The builder holds two items, so this guard rejects only a null or empty list.
                if(listOfProductDetails == null || (listOfProductDetails.isEmpty())) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }

                else {
                    // The loop records whether any item is "inapp" and whether any is "subs"; here
                    // both items are "subs", so the mixed-type check passes.
                    FixedListIterator iterator = listOfProductDetails.listIterator(0);
                    boolean hasSubs = hasInapp;

                    while(iterator.hasNext()) {
                        Object item = iterator.next();

                        hasInapp |= ((payments.ProductQuery.Item)item).type.equals("inapp");
                        hasSubs |= ((payments.ProductQuery.Item)item).type.equals("subs");
                    }
                    if(hasInapp && hasSubs) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }

                    productDetailsParams.products = zzu.zzk(listOfProductDetails);
                }


                payments.ProductQuery productQuery = new payments.ProductQuery(productDetailsParams);
                payments.PaymentsClient client = activity.billingClient;
                String mainSku = this.skuId;
                String alternateSku = this.alternateSkuId;
                // The callback receives both SKUs and the flag so it can match the returned
                // details to the main and alternate products.
                ProductDetailsCallback detailsCallback = new ProductDetailsCallback(this, mainSku, hasAlternate, alternateSku);

                // Each failure path below reports an empty product list, not an error code.
                if(!client.isReady()) {
                    detailsCallback.onProductDetails(new ArrayList<>());
                }
                else {
                    if(!client.productDetailsSupported) {
                        zzb.zzo("BillingClient", "Querying product details is not supported.");
                        detailsCallback.onProductDetails(new ArrayList<>());
                    }
                    else if(client.submitWithTimeout(new ProductDetailsQueryTask(client, productQuery, detailsCallback), 30000L, new ProductDetailsTimeoutTask(detailsCallback, 1), client.getCallbackHandler()) == null) {
                        client.handleSubmitFailure();
                        detailsCallback.onProductDetails(new ArrayList<>());
                    }
                }
            }

        }
    }

}
