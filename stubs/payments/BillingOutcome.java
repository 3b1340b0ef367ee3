// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

public class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
