package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonDataFactory extends Lambda implements Function0 {
    public static final JsonDataFactory INSTANCE = new JsonDataFactory();

    public JsonDataFactory() {
        super(0);
    }

    /**
     * Each call builds a new payload from a fresh JSON object filled by JsonObjectInitializer.
     */
    @Override
    public final Object invoke() {
        return new JsonPayload(JsonObjectBuilderKt.jsonObject(JsonObjectInitializer.INSTANCE));
    }
}
