/*
 * Zero-argument function that yields a new ParsePriceUseCase on every invoke, so no instance is
 * shared between calls made through this factory.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.domain.ParsePriceUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParsePriceFactory extends Lambda implements Function0 {

    public static final ParsePriceFactory INSTANCE = new ParsePriceFactory();

    public ParsePriceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ParsePriceUseCase();
    }
}
