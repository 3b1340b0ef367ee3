/*
 * Subscribes a tracker to the context holder's activity flow, so each emitted activity is handed
 * to a TopActivityAction. The collection runs in a coroutine scope backed by the default
 * dispatcher. The tracker is built once in the constructor, and start launches the collection.
 */
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.context.ContextProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class ActivityFlowStarter implements Starter {
    @NotNull
    public static final ActivityFlowStarter INSTANCE = new ActivityFlowStarter();

    public final ActivityTracker activityTracker;

    public ActivityFlowStarter() {
        CoroutineDispatcher defaultPool = Dispatchers.getDefault();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        ContextProvider contextHolder = ContextProvider.INSTANCE;
        // The tracker pairs the new scope with the shared ContextProvider, and start reads both of
        // them back from it.
        this.activityTracker = new ActivityTracker(scope, contextHolder);
    }

    @Override
    public final void start() {
        ActivityTracker tracker = this.activityTracker;
        Flow<Activity> topActivityFlow = tracker.contextHolder.activityFlow;
        TopActivityAction action = new TopActivityAction(null);
        // launchIn starts collecting in the tracker's scope and returns at once, so each call to
        // start launches another collection.
        FlowKt.launchIn(FlowKt.onEach(topActivityFlow, action), tracker.scope);
    }
}
