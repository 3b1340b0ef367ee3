/*
 * Zero-argument function object used as a lazy initializer; each call creates a new LayoutDefaults
 * instance.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsLazy extends Lambda implements Function0 {
    public final static AnalyticsLazy instance = new AnalyticsLazy();

    public AnalyticsLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LayoutDefaults();
    }
}
