/*
 * Holds the lazily built RequestServiceManager, which AdServiceFactory creates on first access.
 */
package com.appodeal.ads;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceManagerHolder {
    @NotNull
    public static final Lazy provider = LazyKt.lazy(AdServiceFactory.INSTANCE);
}
