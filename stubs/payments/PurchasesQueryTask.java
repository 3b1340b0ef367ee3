// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Asks the store for the purchases of a type; the answer goes to the callback on its handler. */
public class PurchasesQueryTask implements Callable<Object> {
    private final PaymentsClient client;
    private final String type;
    private final app.billing.MultiCallback callback;

    public PurchasesQueryTask(PaymentsClient client, String type, app.billing.MultiCallback callback, int kind) {
        this.client = client;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object call() {
        List<com.android.billingclient.api.Purchase> owned = new ArrayList<>();
        for (com.android.billingclient.api.Purchase purchase : PaymentsClient.storePurchases) {
            if (type.equals(purchase.type)) owned.add(purchase);
        }
        client.getCallbackHandler().post(() -> callback.acknowledgePurchases(owned));
        return null;
    }
}
