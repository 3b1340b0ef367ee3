/*
 * Initializer behind ServicesLazyHolder.defaultSolution; it builds nothing itself and returns the
 * ServicesSolutionImpl cached in solutionImpl, so both lazies yield the same object.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSolutionLazy extends Lambda implements Function0 {
    public static final DefaultSolutionLazy instance = new DefaultSolutionLazy();

    public DefaultSolutionLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (ServicesSolutionImpl) ServicesLazyHolder.solutionImpl.getValue();
    }
}
