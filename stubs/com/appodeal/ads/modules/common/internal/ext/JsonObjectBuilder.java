// Stand-in for the Appodeal SDK's JSON builder: it puts the values that are set.
package com.appodeal.ads.modules.common.internal.ext;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectBuilder {
    public final JSONObject json;

    public JsonObjectBuilder(JSONObject json) {
        this.json = json;
    }

    /** Puts the value under the key; a null value puts nothing. */
    public void hasValue(String key, Object value) {
        try {
            if (value != null) json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
