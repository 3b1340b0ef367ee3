// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

import android.os.Bundle;
import java.util.concurrent.Callable;

/** Asks the store for a buy intent; the store answers unpaid unless a test allowed purchases. */
public class BuyIntentExtraParamsTask implements Callable<Bundle> {
    public BuyIntentExtraParamsTask(payments.PaymentsClient client, int apiVersion, String sku, String type, PurchaseParams params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return BuyIntentTask.answer();
    }
}
