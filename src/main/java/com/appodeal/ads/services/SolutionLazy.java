/*
 * Initializer behind ServicesLazyHolder.solution. Instead of building its own object it reads
 * solutionImpl, so getSolution returns the shared ServicesSolutionImpl.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolutionLazy extends Lambda implements Function0 {
    public static final SolutionLazy instance = new SolutionLazy();

    public SolutionLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (ServicesSolutionImpl) ServicesLazyHolder.solutionImpl.getValue();
    }
}
