// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/** A purchase: its product ids and its JSON (purchaseState, acknowledged, purchaseToken). */
public class Purchase {
    public final String type;
    public final JSONObject json;

    public Purchase(String type, JSONObject json) {
        this.type = type;
        this.json = json;
    }

    /** The product ids. */
    public ArrayList<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) products.add(array.optString(i));
        return products;
    }
}
