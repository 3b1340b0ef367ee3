/*
 * Holds one process-wide lazy value; the first read runs AnalyticsLazy, which builds a
 * LayoutDefaults.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsHolder {
    @NotNull
    public final static Lazy analytics = LazyKt.lazy(AnalyticsLazy.instance);
}
