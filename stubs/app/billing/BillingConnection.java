// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

import android.content.Context;

/** The billing client under the name the premium offer uses. */
public class BillingConnection extends payments.PaymentsClient {
    public BillingConnection(Context context) {
        super(context);
    }
}
