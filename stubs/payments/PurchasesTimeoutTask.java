// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

import java.util.ArrayList;

public class PurchasesTimeoutTask implements Runnable {
    private final app.billing.MultiCallback callback;

    public PurchasesTimeoutTask(app.billing.MultiCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.acknowledgePurchases(new ArrayList<>());
    }
}
