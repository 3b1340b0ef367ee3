/*
 * One-argument builder lambda that jsonObject applies to fill a new JSON object. Its body only
 * checks the builder receiver and adds no fields itself.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonObjectInitializer extends Lambda implements Function1 {
    public static final JsonObjectInitializer INSTANCE = new JsonObjectInitializer();

    public JsonObjectInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        // Throws if the builder receiver is null, before the lambda returns Unit.
        Intrinsics.checkNotNullParameter(builder, "$this$jsonObject");
        return Unit.INSTANCE;
    }
}
