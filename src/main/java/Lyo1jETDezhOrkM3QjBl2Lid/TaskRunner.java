/*
 * Runs one of several unrelated actions on a single target object, chosen by an integer task id,
 * so one Runnable class serves many posted callbacks. The target is cast to the type that matches
 * the id, so a mismatched pair throws ClassCastException when run. Ids 0 through 9 each have their
 * own branch, and every other id falls to the default branch. The default branch sets up a
 * TransportController and drains its pending events. Case 7 enqueues a fresh TaskRunner with id 7,
 * so that action repeats itself.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import messaging.MessagingService;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;


import scheduling.DeferredTask;

import get.free.real.followers.likes.influencer.v6.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TaskRunner implements Runnable {
    /**
     * Untyped receiver of the action; its runtime type must match what run() casts to for the
     * stored taskId.
     */
    public final Object target;
    /**
     * Selects the branch in run(); any value outside 0..9 reaches the default branch.
     */
    public final int taskId;

    public TaskRunner(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    // The task id selects which action is run against the target.
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                InterstitialListener ad = (InterstitialListener) target;
                AdEventCallback entry = null;
                // ad.owner is read outside any try block, so a null owner or callback set throws
                // here.
                InterstitialCallbackSet callback = ad.owner.interstitialCallbacks;

                // finds the first not-null callback (in order)
                entry = (AdEventCallback) callback.onClosedCallback;
                if (entry != null) {
                    entry.onAdHidden();
                } else {
                    entry = (AdEventCallback) callback.deferredCallback;
                    if (entry != null) {
                        entry.onAdHidden();
                    } else {
                        entry = (AdEventCallback) callback.preloadCallback;
                        if (entry != null) {
                            entry.onAdHidden();
                        } else {
                            // If all four fields are null, no hidden notification is sent at all.
                            entry = (AdEventCallback) callback.fallback;
                            if (entry != null) {
                                entry.onAdHidden();
                            }
                        }
                    }
                }

                return;
            }
            case 1: {
                app.dailybonus.AdFragment ad = (app.dailybonus.AdFragment) target;
                // Shows the game layout and hides the progress layout before the last-step dialog.
                // Any failure, such as a missing view or a null rootView, is ignored and skips the
                // remaining steps.
                try {
                    ad.rootView.findViewById(R.id.clGame).setVisibility(View.VISIBLE);
                    ad.rootView.findViewById(R.id.clProgress).setVisibility(View.GONE);
                    ad.showLastStepDialog(false);
                } catch (Exception ignored) {
                }
                return;
            }
            case 2: {
                DeferredTask ad = (DeferredTask) target;
                ad.execute();
                return;
            }
            case 3: {
                analytics.EventCollector ad = (analytics.EventCollector) target;
                analytics.EventCollector adIndex = ad;
                // The current entry is read once and used both as the event subject and inside the
                // EntryAction, so both refer to the same entry. Listeners are released only after
                // the event with code 1028 has been sent.
                analytics.AdIndex.Entry entry = ad.currentEntry();
                adIndex.sendEvent(entry, 1028, new analytics.EntryAction(entry, 1));
                ad.listeners.release();
                return;
            }
            case 4: {
                com.google.android.exoplayer2.ui.bMke93jPIo1QekRn1S772vjI6 ad = (com.google.android.exoplayer2.ui.bMke93jPIo1QekRn1S772vjI6) target;
                ad.LCV9rdAF63PesrIohe(false);
                return;
            }
            case 5: {
                com.google.android.exoplayer2.ui.xJdsHhxDzny8ic7VzW ad = (com.google.android.exoplayer2.ui.xJdsHhxDzny8ic7VzW) target;
                ad.cLHVUzdLXgc2rRGnE0();
                return;
            }
            case 6: {
                handles.RegistrationHandle ad = (handles.RegistrationHandle) target;
                ad.remove();
                return;
            }
            case 7: {
                indexing.Backfiller.BackfillScheduler ad = (indexing.Backfiller.BackfillScheduler) target;
                indexing.Backfiller backfiller = ad.this$0;
                // Runs the backfill inside a transaction named "Backfill Indexes" and logs its
                // result as the number of documents written. The cast requires that the
                // transaction returns an Integer.
                Ad.AdIndex.log(1, "IndexBackfiller", "Documents written: %s", (Integer) backfiller.persistence.runTransaction("Backfill Indexes", new VideoOrBackfillCallback(backfiller, 12)));
                long backfillDelay = indexing.Backfiller.backfillDelay;
                // Each run queues the next one on the same scheduler after backfillDelay, so
                // backfill repeats. If the transaction throws, the enqueue line is never reached
                // and no further run is scheduled.
                TaskRunner taskRunner = new TaskRunner(ad, 7);
                ad.scheduler.enqueueAfterDelay(async.AdIndex.TimerKind.INDEX_BACKFILL, backfillDelay, taskRunner);
                return;
            }
            case 8: {
                streams.ManagedStream.StreamCallback ad = (streams.ManagedStream.StreamCallback) target;
                Ad.AdIndex.log(1, ad.this$0.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(ad.this$0));
                streams.ManagedStream stream = ad.this$0;
                // State and backoff are updated before the check is scheduled, so the scheduled
                // action sees an Open stream.
                stream.state = streams.StreamState.Open;
                stream.backoff.reset();
                // The check is scheduled only when none is pending, so repeated open callbacks
                // don't stack timers. The pending check runs SwitchRunnable action 5 on the stream
                // after checkDelay.
                if (stream.scheduledCheck == null) {
                    stream.scheduledCheck = stream.asyncQueue.enqueueAfterDelay(stream.timerKind, streams.ManagedStream.checkDelay, new dispatch.SwitchRunnable(stream, 5));
                    return;
                }
                return;
            }
            case 9: {
                MessagingService.IntentRequest request = (MessagingService.IntentRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                // Completes the request with a null result so anything waiting on it is released,
                // even though intent processing may not have finished.
                request.completion.trySetResult(null);
                return;
            }
            default: {
                perf.TransportController ad = (perf.TransportController) target;

                core.CoreApp overI;

                // ensureActive is called before app fields are read; applicationContext, the
                // package name and options all come from this app.
                ad.app.ensureActive();
                overI = ad.app;

                ad.ctLower = overI.applicationContext;

                ad.networkOrder = ad.ctLower.getPackageName();

                ad.perfConfig = config.PerfConfig.getInstance();

                // Limiter built from the application context with a rate of 100 and a 1-minute
                // unit.
                ad.rateLimiter = new perf.RateLimiter(ad.ctLower, new util.Rate(100L, 1L, TimeUnit.MINUTES));

                ad.appStateMonitor = lifecycle.AppStateMonitor.getInstance();
                inject.Provider<datatransport.TransportFactory> transportFactoryProvider = ad.transportFactoryProvider;
                config.PerfConfig perfConfig = ad.perfConfig;

                config.LogSourceFlag logSourceFlag;
                // Lazily creates the shared LogSourceFlag under a class lock, so concurrent
                // callers end up with one instance.
                synchronized (config.LogSourceFlag.class) {
                    if (config.LogSourceFlag.instance == null) {
                        config.LogSourceFlag.instance = new config.LogSourceFlag();
                    }
                    logSourceFlag = config.LogSourceFlag.instance;
                }
                String str;

                // The build flag forces the default name. Otherwise the remote value
                // fpr_log_source (default -1) is looked up in logSourceNames, and a found non-null
                // name is stored in the device cache. An id that is absent or maps to null uses
                // the cached value if present, else the default.
                if (flags.BuildFlags.useDefaultLogSource) {
                    str = "FIREPERF";
                } else {
                    long logSource = perfConfig.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                    Map<Long, String> logSourceNames = config.LogSourceFlag.logSourceNames;
                    util.OptionalValue<String> cached;
                    if (logSourceNames.containsKey(logSource)) {
                        str = logSourceNames.get(logSource);
                        if (str != null) {
                            perfConfig.deviceCache.putString("com.google.firebase.perf.LogSourceName", str);
                        } else {
                            cached = perfConfig.readCachedValue(logSourceFlag);
                            str = cached.isPresent() ? cached.get() : "FIREPERF";
                        }
                    } else {
                        cached = perfConfig.readCachedValue(logSourceFlag);
                        str = cached.isPresent() ? cached.get() : "FIREPERF";
                    }
                }

                ad.logTransport = new perf.LogTransport(transportFactoryProvider, str);

                lifecycle.AppStateMonitor appStateMonitor = ad.appStateMonitor;
                perf.TransportController controller = perf.TransportController.instance;
                // The weak reference is to the static controller instance, not necessarily ad, and
                // it keeps the monitor from holding that controller alive. It is added under the
                // callback list's own lock.
                WeakReference weak = new WeakReference<>(controller);
                synchronized (appStateMonitor.stateCallbacks) {
                    appStateMonitor.stateCallbacks.add(weak);
                }
                metrics.AppDetails.Builder appDetails = metrics.AppDetails.newBuilder();
                ad.appDetailsBuilder = appDetails;

                core.CoreApp app = ad.app;
                app.ensureActive();
                String appId = app.options.appId;

                // Each setter on a builder's instance is preceded by copyOnWrite on that builder;
                // keep this pairing when adding fields.
                appDetails.copyOnWrite();
                metrics.AppDetails.setAppId(appDetails.instance, appId);


                metrics.AndroidInfo.Builder androidInfo = metrics.AndroidInfo.newBuilder();

                String packageName = ad.networkOrder;
                androidInfo.copyOnWrite();
                metrics.AndroidInfo.setPackageName(androidInfo.instance, packageName);
                androidInfo.copyOnWrite();
                metrics.AndroidInfo.applyDefaults(androidInfo.instance);


                Context appContext = ad.ctLower;
                String sb = "";
                // The version name falls back to an empty string when it is null or the package
                // lookup fails, so setVersionName never receives null.
                try {
                    PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                    sb = packageInfo.versionName;
                    if (sb == null) {
                        sb = "";
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    sb = "";
                }


                androidInfo.copyOnWrite();
                metrics.AndroidInfo.setVersionName(androidInfo.instance, sb);
                appDetails.copyOnWrite();
                // androidInfo is built only after the package name, defaults and version name are
                // set, then attached to appDetails.
                metrics.AppDetails.setAndroidInfo(appDetails.instance, androidInfo.build());

                // The flag is set before draining the queue. Each polled non-null event is handed
                // to the executor, and the loop returns as soon as the queue reports empty.
                ad.forceCtRestart.set(true);
                do {
                    if (ad.target.isEmpty()) {
                        return;
                    } else {

                        perf.PendingEvent pendingEvent = ad.target.poll();
                        // A null poll result, for example when the queue was emptied after the
                        // isEmpty check, is skipped and the loop checks again.
                        if (pendingEvent != null) {
                            ad.executor.execute(new com.amazon.device.ads.T0gzgFKUAmOQPreYMBtwVQ2bv(12, ad, pendingEvent));
                        }
                    }
                } while (true);

            }
        }

    }
}
