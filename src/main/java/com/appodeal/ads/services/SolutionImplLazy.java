/*
 * Initializer behind ServicesLazyHolder.solutionImpl. It constructs the ServicesSolutionImpl, and
 * because that lazy caches its value, one instance is shared by the other lazies.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolutionImplLazy extends Lambda implements Function0 {
    public static final SolutionImplLazy instance = new SolutionImplLazy();

    public SolutionImplLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServicesSolutionImpl();
    }
}
