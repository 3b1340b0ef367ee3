// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a purchase flow. */
public class PurchaseParams {
    public boolean isOfferPersonalized;
    public String oldSku;
    public String oldPurchaseToken;
    public UpdateParams subscriptionUpdateParams;
    public ArrayList skuDetailsList;
    public boolean extraParamsFlag;
    public List<ProductParams> productDetailsParamsList;

    public static class UpdateParams {
        public String purchaseToken;
        public int replacementMode;
    }

    public static class ProductParams {
        public final ProductInfo productDetails;
        public final String offerToken;

        public ProductParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static class Builder {
            public ProductInfo productDetails;
            public String offerToken;
        }
    }
}
