/*
 * Zero-argument function that creates a new coroutine scope on the default dispatcher each time it
 * is invoked.
 */
package com.appodeal.ads;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements Function0 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CoroutineDispatcher defaultPool = Dispatchers.getDefault();
        // Each scope gets its own job, so cancelling one does not affect the others produced by
        // this factory.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }
}
