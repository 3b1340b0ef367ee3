/*
 * Routes many unrelated callbacks through one adapter, choosing behaviour from the integer kind
 * and casting the stored target to whatever type that branch needs. An instance serves only the
 * interface and kind it was built for; a mismatched pairing fails with a ClassCastException when
 * the callback runs. Branches cover topic-subscribe queueing, config cache loading, task
 * completion hooks, the daily bonus reveal, reward and playback events, analytics listener wiring,
 * app-check token setup, a notification permission result and display refresh tracking. Both
 * fields are final, so all changing state lives on the target objects.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import topics.IntentCompletion;
import topics.SharedPreferencesQueue;
import topics.TopicOperation;
import topics.TopicStore;
import topics.TopicSubscriber;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.MainActivity;
import com.MyApplication;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import adcallbacks.AdEventCallback;
import analytics.AnalyticsProxy;
import analytics.AnalyticsReceiver;
import appcheck.TokenProviderHolder;
import breadcrumbs.BreadcrumbReceiver;
import breadcrumbs.EventLogger;
import componentfactory.Components;
import configdata.ConfigSnapshot;
import configtasks.ConfigContinuation;
import configtasks.ConfigFactory;
import connector.AnalyticsBridge;
import connector.ListenerHandle;
import app.dailybonus.DailyBonusFragment;
import app.dailybonus.FragmentClickListener;
import deferred.Deferred;
import deferred.ValueProvider;
import eventset.Listeners;
import handlers.BreadcrumbSink;
import holders.ContentHolder;
import instances.InstanceSource;
import lazyinit.LazyInit;
import logging.CrashLogger;
import app.social.NotificationPermissionHelper;
import playback.PlaybackEvents;
import runnables.DispatchRunnable;
import settings.Prefs;
import storage.LocalStore;
import suppliers.ObjectSupplier;
import supply.ValueSupply;
import tokens.AppTokenSource;
import video.FrameReleaseHelper;
import video.VideoDimensions;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import executors.BackgroundExecutors;

public final class CallbackDispatcher implements OnUserEarnedRewardListener, YoYo.AnimatorCallback,
        LazyInit.Factory,
        ValueSupply.Source,
        Listeners.Event,
        Components.Factory,
        FrameReleaseHelper.DisplayWatcher.Listener,
        Deferred.Handler, Continuation, SuccessContinuation, OnCompleteListener,
        ActivityResultCallback,
        InstanceSource.Creator, ObjectSupplier {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * Receiver for every callback; its required type depends on which interface method is called
     * and on kind, and it is cast without checks.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a wrong target for the given kind only surfaces when the
     * callback runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create() {
        // Ignores kind: whenever this instance is used as a creator, target must be a
        // ConfigFactory, and whatever build returns is passed straight back.
        return ((ConfigFactory) target).build();
    }

    @Override
    public Object get() {
        // Kind 0 builds a new LocalStore from the Context on every call; any other kind returns
        // the content field of a ContentHolder, so repeated calls give the same reference.
        switch (kind) {
            case 0:
                Context target = (Context) this.target;
                return new LocalStore(target);
            default:
                return ((ContentHolder) this.target).content;
        }
    }

    @Override
    public Task then(Object o) {
        switch (kind) {
            // Kind 12 subscribes to the topic named by target, with o as the TopicSubscriber: the
            // operation is first written to the persistent queue, then a completion source is
            // registered under its key so the sync step can finish the returned task.
            case 12:
                String target = (String) this.target;
                TopicSubscriber extras = (TopicSubscriber) o;

                com.google.firebase.messaging.Store periodicCheck = FirebaseMessaging.store;
                // The serialized form of this operation is the key in both the persistent queue
                // and pendingOperations, so both steps below refer to the same entry.
                TopicOperation topicOperation = new TopicOperation("S", target);
                TopicStore topicStore = extras.store;

                // Persist the subscribe operation unless it is empty or contains the queue separator.
                synchronized (topicStore) {
                    SharedPreferencesQueue queue = topicStore.queue;
                    String serialized = topicOperation.serialized;
                    if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.separator)) {
                        synchronized (queue.entries) {
                            // Only when add reports a change is a DispatchRunnable of kind 9
                            // scheduled on the queue executor, so an entry already present does
                            // not schedule another write.
                            if (queue.entries.add(serialized)) {
                                queue.executor.execute(new DispatchRunnable(queue, 9));
                            }
                        }
                    }
                }

                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                synchronized (extras.pendingOperations) {
                    String str = topicOperation.serialized;
                    ArrayDeque orDefault;
                    // The lock makes check-then-put atomic; callers subscribing to the same topic
                    // before sync share one ArrayDeque, and each appends its own completion source
                    // in call order.
                    if (extras.pendingOperations.containsKey(str)) {
                        orDefault = (ArrayDeque) extras.pendingOperations.getOrDefault(str, null);
                    } else {
                        orDefault = new ArrayDeque<>();
                        extras.pendingOperations.put(str, orDefault);
                    }
                    orDefault.add(taskCompletionSource);
                }

                Task task = taskCompletionSource.getTask();
                // Sync is started only after the source is in pendingOperations, so the sync step
                // can find it under the key.
                extras.startSyncIfNeeded();
                return task;
            // Kind 15 ignores its Void input, loads the fetched and active caches together and
            // waits until both finish; whenAllComplete succeeds even if one load fails, and
            // ConfigContinuation (argument 3) then runs on the prefs executor with both tasks.
            case 15:
                Prefs prefs = (Prefs) this.target;
                Void unused = (Void) o;

                Task<ConfigSnapshot> remoteConfig = prefs.fetchedCache.load();
                Task<ConfigSnapshot> launchInfo = prefs.activeCache.load();
                return Tasks.whenAllComplete(new Task[]{remoteConfig, launchInfo}).continueWithTask(prefs.executor, new ConfigContinuation(prefs,
                        remoteConfig, launchInfo,
                        3));
            default:
                // Any other kind wraps the FetchResponse held in target in an already-completed
                // task.
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse target2 = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.target;
                ConfigSnapshot snapshot = (ConfigSnapshot) o;

                int[] durations = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
                return Tasks.forResult(target2);
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores kind and the task's outcome: target is a CountDownLatch counted down once per
        // completion, so a waiter is released whether the task succeeded or failed.
        CountDownLatch countDownLatch = (CountDownLatch) target;
        ExecutorService executorService = BackgroundExecutors.SHARED;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            // Kind 13 passes the Intent in target to IntentCompletion.complete once the task
            // finishes, whatever its result.
            case 13:
                Intent intent = (Intent) target;
                IntentCompletion.complete(intent);
                return;
            // Any other kind cancels the ScheduledFuture in target with false, so an action
            // already running is not interrupted but one still pending will not start.
            default:
                ((ScheduledFuture) target).cancel(false);
        }

    }

    @Override
    public void call(Animator animator) {
        // Ignores kind: opens the daily gift by showing the confetti animation, swapping in the
        // open gift image with a 500 ms rubber-band bounce, showing the prize, then recording it
        // and the claim time.
        DailyBonusFragment target = (DailyBonusFragment) this.target;

        target.lottieView = (LottieAnimationView) target.rootView.findViewById(R.id.animationConfetti);
        target.lottieView.setVisibility(View.VISIBLE);
        LottieAnimationView view = target.lottieView;
        view.playAnimation();

        // Stop every confetti emitter once the gift is opened.
        target.confettiView.stopGracefully();

        target.giftView.setImageResource(R.drawable.ic_daily_bonus_gift_open);
        YoYo.with(Techniques.RubberBand).duration(500L).playOn(target.giftView);

        TextView txtGiftResult = (TextView) target.rootView.findViewById(R.id.txtGiftResult);
        txtGiftResult.setVisibility(View.VISIBLE);
        // For a prize of 50 this shows "+50", while coinsText below shows the bare 50.
        txtGiftResult.setText("+" + target.prizeAmount);

        target.rootView.findViewById(R.id.imgGiftResult).setVisibility(View.VISIBLE);

        target.coinsText.setText(String.valueOf(target.prizeAmount));
        MainActivity mainActivity = MyApplication.instance.mainActivity;

        // itemCount is assigned the prize amount, not incremented by it.
        mainActivity.configStore.itemCount = target.prizeAmount;

        // Stores the current time in milliseconds under LAST_DAILY_BONUS in the private SETTINGS
        // file; apply updates memory at once and writes to disk asynchronously.
        Date today = new Date();
        SharedPreferences.Editor edit = mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        edit.putLong("LAST_DAILY_BONUS", today.getTime());
        edit.apply();

        target.dailyBonusButton.setText(R.string.continue_btn);
        // The button is relabelled and its listener replaced by FragmentClickListener kind 1, so
        // it no longer runs the handler that started the opening.
        target.dailyBonusButton.setOnClickListener(new FragmentClickListener(target, 1));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Ignores kind: target is an AdManager, and the reward is forwarded only when a callback
        // sits in its resetTimer slot; otherwise the event is dropped.
        AdEventCallback callbackEntry =
                ((AdManager) target)
                        .interstitialCallbacks
                        .resetTimer;
        if (callbackEntry != null) {
            callbackEntry.onRewardEarned();
        }
    }

    @Override
    public void invoke(Object o) {

        switch (kind) {
            // Kind 4 hands the cue List in target to listener o; any other kind treats target as
            // VideoDimensions and reports a size change to o.
            case 4:
                List target = (List) this.target;
                PlaybackEvents.Listener obj = (PlaybackEvents.Listener) o;
                obj.onCuesChanged(target);
                break;
            default:
                VideoDimensions target3 = (VideoDimensions) this.target;
                PlaybackEvents.Listener obj1 = (PlaybackEvents.Listener) o;
                obj1.onVideoSizeChanged(target3);
        }
    }

    @Override
    public void onAvailable(ValueProvider task) {
        switch (kind) {
            // Kind 9 registers one AnalyticsReceiver under the "clx" origin, falling back to
            // "crash", and only on success wires breadcrumb and event logging into target.
            case 9:
                AnalyticsProxy target = (AnalyticsProxy) this.target;
                CrashLogger logger = CrashLogger.DEFAULT;
                logger.debug("AnalyticsConnector now available.");

                AnalyticsBridge firebaseConnector = (AnalyticsBridge) task.get();
                analytics.CrashlyticsOriginAnalyticsEventLogger analyticsConnector = new analytics.CrashlyticsOriginAnalyticsEventLogger(firebaseConnector);

                AnalyticsReceiver analyticsConnectorReceiver = new AnalyticsReceiver();
                ListenerHandle listenerRegistration = firebaseConnector.registerListener("clx", analyticsConnectorReceiver);

                // Fall back to the legacy origin when the preferred one cannot be registered.
                if (listenerRegistration == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }

                    listenerRegistration = firebaseConnector.registerListener("crash", analyticsConnectorReceiver);
                    if (listenerRegistration != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }

                if (listenerRegistration != null) {
                    logger.debug("Registered Firebase Analytics listener.");
                    BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
                    EventLogger firebaseEventsWorker = new EventLogger(analyticsConnector, TimeUnit.MILLISECONDS);

                    // Holding target's lock, pendingHandlers are replayed into the new receiver
                    // and breadcrumbSource and eventLogger are swapped as one step for any code
                    // that also locks target.
                    synchronized (target) {
                        for (BreadcrumbSink next : target.pendingHandlers) {
                            breadcrumbReceiver.register(next);
                        }
                        analyticsConnectorReceiver.breadcrumbReceiver = breadcrumbReceiver;
                        analyticsConnectorReceiver.eventReceiver = firebaseEventsWorker;

                        target.breadcrumbSource = breadcrumbReceiver;
                        target.eventLogger = firebaseEventsWorker;
                    }
                } else {
                    // Reached only when both the "clx" and "crash" registrations returned null.
                    logger.warning("Could not register Firebase Analytics listener; a listener is already registered.", null);
                }
                return;
            default:
                // Any other kind stores the AppTokenSource from the provider on the holder under
                // its lock; a null provider is stored as null and not initialized, replacing any
                // earlier one.
                TokenProviderHolder holder = (TokenProviderHolder) this.target;
                synchronized (holder) {
                    AppTokenSource interopAppCheckTokenProvider = (AppTokenSource) task.get();
                    holder.tokenProvider = interopAppCheckTokenProvider;
                    if (interopAppCheckTokenProvider != null) {
                        interopAppCheckTokenProvider.initialize();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(Object o) {
        NotificationPermissionHelper target = (NotificationPermissionHelper) this.target;
        Boolean isGranted = (Boolean) o;

        // A grant only logs; on denial the permission is asked for again only when
        // target.requested is set.
        if (isGranted) {
            Log.d("FCM", "Notifications permissions granted");
        } else {
            Log.d("FCM", "Notifications permissions rejected");
            if (target.requested) {
                target.requestNotificationPermission();
            }
        }
    }

    public void onDisplayChanged(Display display) {
        FrameReleaseHelper target2 = (FrameReleaseHelper) this.target;

        if (display != null) {
            // For a 60 Hz display, 1e9 / 60 truncates to 16,666,666 ns, and the offset below is
            // 16,666,666 * 80 / 100 = 13,333,332 ns; multiplying before dividing keeps integer
            // precision.
            target2.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
            // The offset is 80% of one frame duration.
            target2.vsyncOffsetNs = (target2.vsyncDurationNs * 80L) / 100L;
            return;
        }

        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");

        // When no display is given, both fields get the same fixed value instead of keeping the
        // previous display's timing.
        target2.vsyncDurationNs = -9223372036854775807L;
        target2.vsyncOffsetNs = -9223372036854775807L;
    }
}
