// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package acknowledge;

public class AcknowledgeRequest {
    public String purchaseToken;

    public static class Builder {
    }
}
