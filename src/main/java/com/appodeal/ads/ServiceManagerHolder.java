package com.appodeal.ads;

import org.jetbrains.annotations.NotNull;

public final class ServiceManagerHolder {
    /**
     * Wraps AdServiceFactory so the manager is created through a lazy value rather than at class
     * load.
     */
    @NotNull
    public static final Core.LazyValue provider = Core.LazyValues.create(AdServiceFactory.INSTANCE);
}
