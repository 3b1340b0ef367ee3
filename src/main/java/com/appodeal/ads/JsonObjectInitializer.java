package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;

public final class JsonObjectInitializer extends RequestSupport.Lambda implements RequestTask.Function1 {
    public static final JsonObjectInitializer INSTANCE = new JsonObjectInitializer();

    public JsonObjectInitializer() {
        super(1);
    }

    /**
     * Expects a JsonObjectBuilder; any other argument throws ClassCastException. The builder is
     * left empty.
     */
    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        RequestSupport.Checks.checkNotNullParameter(builder, "$this$jsonObject");
        return Core.NoResult.INSTANCE;
    }
}
