/*
 * Zero-argument function that assembles a RequestServiceManager from its collaborators.
 * ServiceManagerHolder passes the singleton instance to a Kotlin lazy, so this assembly runs on
 * the first access of that holder's value.
 */
package com.appodeal.ads;

import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.initializing.AdNetworkInitializer;
import com.appodeal.ads.networking.usecases.NetworkRequestUseCase;
import com.appodeal.ads.services.ServicesLazyHolder;
import com.appodeal.ads.services.ServicesSolution;
import com.appodeal.ads.utils.EventsTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdServiceFactory extends Lambda implements Function0 {

    public static final AdServiceFactory INSTANCE = new AdServiceFactory();

    public AdServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SdkCore sdkCore = SdkCore.INSTANCE;
        NetworkRequestUseCase requestUseCase = new NetworkRequestUseCase();
        // The services solution comes from another lazy holder, so calling getValue here may
        // trigger that holder's own initialisation.
        ServicesSolution.ListTransformer solution = (ServicesSolution.ListTransformer) ServicesLazyHolder.defaultSolution.getValue();
        DataRepository repository = new DataRepository(new LocalDataSource());
        AdNetworkInitializer networkInitializer = new AdNetworkInitializer();
        ContextProvider contextHolder = ContextProvider.INSTANCE;
        ContextObserver contextObserver = new ContextObserver(contextHolder);
        EventsTracker eventTracker = EventsTracker.get();
        ActivityFlowStarter activityFlowStarter = ActivityFlowStarter.INSTANCE;
        SettingsHolder settingsHolder = SettingsHolder.INSTANCE;
        // The request use case, repository, network initializer and context observer are created
        // fresh on each invoke, while the remaining arguments are shared singletons.
        return new RequestServiceManager(requestUseCase, solution, repository, networkInitializer, contextObserver, eventTracker, activityFlowStarter, settingsHolder);
    }
}
