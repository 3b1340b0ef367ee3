package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

public final class JsonDataFactory extends RequestSupport.Lambda implements RequestTask.Invokable {
    public static final JsonDataFactory INSTANCE = new JsonDataFactory();

    public JsonDataFactory() {
        super(0);
    }

    /**
     * Each call builds a new payload from a fresh JSON object filled by JsonDataBlock.
     */
    @Override
    public final Object invoke() {
        return new JsonPayload(JsonObjectBuilderKt.jsonObject(JsonDataBlock.INSTANCE));
    }
}
