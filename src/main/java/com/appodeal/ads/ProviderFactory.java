package com.appodeal.ads;

public final class ProviderFactory extends RequestSupport.Lambda implements RequestTask.Invokable {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    /**
     * Each call creates a new, separate scope on the background context.
     */
    @Override
    public final Object invoke() {
        Workers.Pool defaultPool = TaskRuntime.Pools.DEFAULT;
        return TaskRuntime.Scopes.create(TaskContext.Background.INSTANCE);
    }
}
