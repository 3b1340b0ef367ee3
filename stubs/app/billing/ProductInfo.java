// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package app.billing;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** A product's details: id, type, offers and their pricing phases. */
public class ProductInfo {
    public String owner;
    public String productType;
    public JSONObject json = new JSONObject();
    public String detailsToken = "";
    public final List<ActionClickListener> skus = new ArrayList<>();
    private OneTimeOffer offerDetails;

    public OneTimeOffer getOfferDetails() {
        return offerDetails;
    }

    public static class OneTimeOffer {
        public String offerToken;
    }

    /** A subscription offer. */
    public static class ActionClickListener {
        public String offerToken;
        public final Pricing pricing = new Pricing();
    }

    public static class Pricing {
        public final List<PricingPhase> phases = new ArrayList<>();
    }

    public static class PricingPhase {
        public long priceAmountMicros;
        public String formattedPrice;
    }
}
