/*
 * Keeps three process-wide lazies: solutionImpl constructs the single ServicesSolutionImpl, and
 * solution and defaultSolution both resolve to that same cached object.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ServicesLazyHolder {
    @NotNull
    public static final Lazy solution = LazyKt.lazy(SolutionLazy.instance);
    @NotNull
    public static final Lazy defaultSolution = LazyKt.lazy(DefaultSolutionLazy.instance);
    @NotNull
    public static final Lazy solutionImpl = LazyKt.lazy(SolutionImplLazy.instance);

    /**
     * The first call also forces solutionImpl to be created.
     */
    @NotNull
    public static final ServicesSolution getSolution() {
        return (ServicesSolution) solution.getValue();
    }
}
