// Stand-in for the Appodeal SDK's user data. With no advertising-id service here, the id is one
// the SDK generates; the token and extra data are what the SDK was last given.
package com.appodeal.ads.modules.common.internal.data;

import java.util.UUID;
import org.json.JSONObject;

public final class UserPersonalData {
    private final String ifa = UUID.randomUUID().toString();
    public JSONObject cachedToken;
    public JSONObject extraData;

    public String getIfa() {
        return ifa;
    }

    public boolean wasAdIdGenerated() {
        return true;
    }

    public JSONObject getCachedToken() {
        return cachedToken;
    }

    public JSONObject getExtraData() {
        return extraData;
    }
}
