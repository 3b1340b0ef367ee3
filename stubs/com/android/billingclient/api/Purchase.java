// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/** A purchase: its product ids and its JSON (purchaseState, acknowledged, purchaseToken). */
public class Purchase {
    public final String type;
    public final JSONObject X8JodzlHlAE8HuC0Gv9TNNf;

    public Purchase(String type, JSONObject json) {
        this.type = type;
        this.X8JodzlHlAE8HuC0Gv9TNNf = json;
    }

    /** The product ids. */
    public ArrayList<String> P02FdWW3iB9fVJV6() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray array = X8JodzlHlAE8HuC0Gv9TNNf.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) products.add(array.optString(i));
        return products;
    }
}
