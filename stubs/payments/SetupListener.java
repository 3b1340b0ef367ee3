// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

public interface SetupListener {
    void queryProductDetails(BillingOutcome result);
}
