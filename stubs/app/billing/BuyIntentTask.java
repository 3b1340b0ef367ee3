// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

import android.os.Bundle;
import java.util.concurrent.Callable;

/** Asks the store for a buy intent for one product. */
public class BuyIntentTask implements Callable<Bundle> {
    /** A test's own switch: the store hands out buy intents. */
    public static boolean purchasesAllowed;

    public BuyIntentTask(payments.PaymentsClient client, String sku, String type, int apiVersion) {
    }

    @Override
    public Bundle call() {
        return answer();
    }

    static Bundle answer() {
        Bundle bundle = new Bundle();
        if (!purchasesAllowed) {
            bundle.putInt("RESPONSE_CODE", 3);
            bundle.putString("DEBUG_MESSAGE", "Billing is unavailable.");
            return bundle;
        }
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }
}
