// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package callbacks;

import android.util.Log;

/** Hears that a purchase was acknowledged at start; it only logs. */
public class IndexedCallback implements purchases.AcknowledgeListener {
    public IndexedCallback(int kind) {
    }

    @Override
    public void onPurchaseAcknowledged() {
        Log.d("BILL", "Subscription acknowledged");
    }
}
