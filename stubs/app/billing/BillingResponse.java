// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

public class BillingResponse {
    public int responseCode;
    public String debugMessage = "";

    public static BillingResponse of(int responseCode, String debugMessage) {
        BillingResponse response = new BillingResponse();
        response.responseCode = responseCode;
        response.debugMessage = debugMessage;
        return response;
    }
}
