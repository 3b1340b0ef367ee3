// Stand-in for the Appodeal SDK's JSON builder function: a new object filled by the block.
package com.appodeal.ads.modules.common.internal.ext;

import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonObjectBuilderKt {
    private JsonObjectBuilderKt() {
    }

    public static JSONObject jsonObject(Function1<JsonObjectBuilder, ?> block) {
        JsonObjectBuilder builder = new JsonObjectBuilder(new JSONObject());
        block.invoke(builder);
        return builder.json;
    }
}
