package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.context.ActivityContextHolder;

import org.jetbrains.annotations.NotNull;

public final class ActivityFlowStarter implements Starter {
    @NotNull
    public static final ActivityFlowStarter INSTANCE = new ActivityFlowStarter();

    public final ActivityTracker activityTracker;

    /**
     * The tracker runs in its own scope on the background context.
     */
    public ActivityFlowStarter() {
        Workers.Pool defaultPool = TaskRuntime.Pools.DEFAULT;
        TaskContext.Scope scope = TaskRuntime.Scopes.create(TaskContext.Background.INSTANCE);
        ActivityContextHolder contextHolder = ActivityContextHolder.INSTANCE;
        this.activityTracker = new ActivityTracker(scope, contextHolder);
    }

    @Override
    public final void start() {
        ActivityTracker tracker = this.activityTracker;
        Streams.Stream<Activity> topActivityFlow = tracker.contextHolder.getTopActivityFlow();
        TopActivityAction action = new TopActivityAction(null);
        // Every activity the top-activity stream emits goes to TopActivityAction, collected within
        // the tracker's scope.
        Streams.Launcher.launchIn(new Streams.EachStream(topActivityFlow, action), tracker.scope);
    }
}
