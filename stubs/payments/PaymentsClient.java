// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client. It connects at once; the store behind it has no products and no purchases,
 * and answers every purchase request as unpaid, unless a test's own call gives it a product or a
 * purchase.
 */
public class PaymentsClient {
    /** What the store holds: only a test's own calls add to these. */
    public static final List<app.billing.ProductInfo> storeProducts = new ArrayList<>();
    public static final List<com.android.billingclient.api.Purchase> storePurchases = new ArrayList<>();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean subscriptionsSupported = true;
    public boolean extraParamsSupported = true;
    public boolean multiItemSupported = true;
    public boolean productDetailsSupported = true;
    public boolean pendingPurchaseSupported = true;
    public boolean priceChangeSupported = true;
    public boolean vrSupported = true;
    public boolean subscriptionUpdateSupported = true;
    public boolean offerTokenSupported = true;
    public boolean packageNameSupported = true;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    public PaymentsClient(Context context) {
        this.context = context;
    }

    public void startConnection(SetupListener listener) {
        ready = true;
        listener.queryProductDetails(new BillingOutcome(0));
    }

    public boolean isReady() {
        return ready;
    }

    public Handler getCallbackHandler() {
        return handler;
    }

    /** Runs the request off the main thread; the timeout task is not needed by an answer at once. */
    public Future<?> submitWithTimeout(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        return executor.submit(task);
    }

    public Future<?> submitAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        return executor.submit(task);
    }

    public void handleSubmitFailure() {
    }

    /** Ends a purchase flow that did not start. */
    public void finishFlow(app.billing.BillingResponse result) {
    }

    public void acknowledgePurchase(acknowledge.AcknowledgeRequest request, purchases.AcknowledgeListener listener) {
        for (com.android.billingclient.api.Purchase purchase : storePurchases) {
            if (request.purchaseToken.equals(purchase.json.optString("purchaseToken"))) {
                try {
                    purchase.json.put("acknowledged", true);
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        // The store answers after the requests sent before this one.
        executor.submit(() -> handler.post(listener::onPurchaseAcknowledged));
    }
}
