// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

/**
 * Fixed billing results, each pairing a response code with its debug message; five different
 * messages share code -2.
 */
public class BillingResults {
    public static final BillingResponse SUCCESS = BillingResponse.of(0, "");
    public static final BillingResponse SERVICE_DISCONNECTED = BillingResponse.of(-1, "Service connection is disconnected.");
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED = BillingResponse.of(-2, "Client does not support subscriptions.");
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED = BillingResponse.of(-2, "Client does not support extra params.");
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED = BillingResponse.of(-2, "Client does not support multi-item purchases.");
    public static final BillingResponse PRODUCT_DETAILS_NOT_SUPPORTED = BillingResponse.of(-2, "Client does not support ProductDetails.");
    public static final BillingResponse OFFER_TOKEN_NOT_SUPPORTED = BillingResponse.of(-2, "Client does not support offer tokens.");
    public static final BillingResponse TIMEOUT = BillingResponse.of(-3, "Timeout communicating with service.");
}
