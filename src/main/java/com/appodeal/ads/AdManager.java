/*
 * Drives one ad request through its lifecycle callbacks: load success and failure, show, click,
 * finish, close and expiry. Each callback updates flags on the AdRequest and AdObject, then
 * reports the event to the controller's log, EventsTracker, AdEvents and session statistics.
 * Listener-facing work is posted to MainHandler as a task after the state change. State is shared
 * through requestManager: its requests list, the head request in nextRequest, currentRequest and
 * the retry delay in limit. Subclasses supply performShow, onAdTracked and shouldMarkFinished, and
 * may override the boolean checks and the empty hooks to change which branches run.
 */
package com.appodeal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.segments.Placement;
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;
import com.appodeal.ads.utils.EventsTracker;
import com.appodeal.ads.utils.ExpirationScheduler;
import com.appodeal.ads.utils.FinishTracker;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.ShowHistory;
import com.appodeal.ads.utils.campaign_frequency.Campaign;
import com.appodeal.ads.utils.campaign_frequency.CampaignFrequency;

import java.util.Collection;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

public abstract class AdManager<
        AdObjectType extends AdObject,
        AdRequestType extends AdRequest<AdObjectType>,
        ReferenceObjectType> {

    /**
     * Assigned once in the constructor; none of the methods in this class read it.
     */
    public final AdEvents.Listener host;
    /**
     * Not set by the constructor, so it must be assigned before any callback runs, because nearly
     * every method below dereferences it.
     */
    public com.appodeal.ads.AdController<AdObjectType, AdRequestType, ?> requestManager;

    public AdManager(AdEvents.Listener host) {
        this.host = host;
    }

    /**
     * Called by onAdShown after all impression reporting and before AdShownTask is posted.
     */
    public abstract void performShow(
            AdRequest adRequest,
            AdObject adObject,
            AdShowParams showParams);

    /**
     * The default lets onRequestResult always call startRequest when the json queue has run dry;
     * an override returning false skips that call.
     */
    public boolean canCacheAd(
            AdRequestType request,
            AdObjectType ad) {
        return true;
    }

    /**
     * Consulted by onAdLoaded: only a usable ad lets it ask the controller for the next entries in
     * the json queue.
     */
    public boolean canUseAd(
            AdRequestType request,
            AdObjectType ad) {
        // usable if the ad is precache, native or cacheable for this request
        return ad.adUnit.isPrecache() || ad.isNative() || AdController.isCacheable(request, ad);
    }

    /**
     * onAdClicked uses this to report an impression that was never reported before the click; by
     * default it stays true until the request is shown.
     */
    public boolean canShowAd(
            AdRequest adRequest,
            AdObject adObject,
            AdShowParams showParams) {
        return !adRequest.shown;
    }

    /**
     * Synchronized on the manager, so with the default isAdShown the shown check and the shown =
     * true assignment cannot interleave between two threads, and the impression is reported once
     * per request.
     */
    public final synchronized void onAdShown(
            AdRequest adRequest,
            AdObject adObject,
            AdShowParams showParams) {
        try {
            if (adRequest == null || isAdShown(adRequest, adObject, showParams)) {
                return;
            }
            adRequest.shown = true;
            adRequest.showTime = System.currentTimeMillis();
            adRequest.isLoaded(false, true);
            // A request that was never started sends its request event here, so AdEvents.request
            // always goes out before the impression.
            if (!adRequest.started) {
                startRequest((AdRequestType) adRequest, (AdObjectType) adObject);
            }
            // Runs before the flags below are cleared, so the winner is picked from every loaded
            // ad across this request and its chained requests.
            sendLossNotifications((AdRequestType) adRequest);
            // The ad is on screen now, so its pending expiry must not release it.
            ExpirationScheduler.remove(adObject);
            ShowHistory.add(requestManager.adType);

            AdType adType = requestManager.adType;
            String networkName = adObject.networkName;
            double ecpm = adObject.adUnit.getEcpm();
            String adUnitName = adObject.adUnit.getAdUnitName();
            // report the impression to the session statistics in the background
            BuildersKt.launch((CoroutineScope) SessionStore.lazyScope.getValue(), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new ImpressionTrackBlock(networkName, adType, adUnitName, ecpm, null));

            requestManager.logEvent("Shown", adObject, null);
            // Clearing both flags makes isAdFinishedShow return false for this request from here
            // on.
            adRequest.hasFullAd = false;
            adRequest.hasPrecacheAd = false;
            adRequest.onShown(adObject);
            // Only inline managers forward onShow and stamp the show time here; the first stamp is
            // kept on a repeated show.
            if (isInlineAdManager()) {
                if (adObject.unifiedAd != null) {
                    adObject.unifiedAd.onShow();
                }
                if (adObject.showTime == 0) {
                    adObject.showTime = System.currentTimeMillis();
                }
            }
            adObject.setPlacementId(requestManager.getSegment().id);

            ContextProvider provider = ContextProvider.INSTANCE;
            EventsTracker.get().track(
                    provider.context.getApplicationContext(),
                    requestManager.adType,
                    adObject,
                    EventsTracker.EventType.Impression);

            com.appodeal.ads.AdEvents.impression(
                    provider.context.getApplicationContext(),
                    adRequest,
                    adObject,
                    getPlacement(adRequest, adObject, showParams).id,
                    requestManager.getFillRate());

            performShow(adRequest, adObject, showParams);
            MainHandler.handler.post(new AdShownTask(this, adRequest, adObject, showParams));
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Passed to session statistics by startRequest; true once either a full or a precache ad has
     * been attached.
     */
    public boolean isAdFinishedShow(AdRequestType adRequest, AdObjectType ai) {
        return adRequest.hasFullAd || adRequest.hasPrecacheAd;
    }

    /**
     * With this default only the first click on a request is processed; later clicks go to the
     * else branch of onAdClicked.
     */
    public boolean isAdReady(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams) {
        return adRequest.clicked;
    }

    /**
     * Picks the 30-second retry delay in onRequestResult when a precache ad is already held.
     */
    public boolean isPrecacheReady(AdRequestType adRequest, AdObjectType ai) {
        return adRequest.hasPrecacheAd;
    }

    public boolean isAdShown(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams) {
        return adRequest.shown;
    }

    /**
     * Reports the impression and the finish before the click when they are still due, so the event
     * order stays impression, finish, click even if the first callback from the network is a
     * click.
     */
    public final void onAdClicked(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams,
            UnifiedAdCallbackClickTrackListener clickTrackListener) {
        try {
            // report a pending impression and finish before the click
            if (canShowAd(adRequest, ai, showParams)) {
                onAdShown(adRequest, ai, showParams);
            }
            if (shouldMarkFinished(adRequest, ai, showParams)) {
                onAdFinished(adRequest, ai, showParams);
            }

            if (!isAdReady(adRequest, ai, showParams)) {
                adRequest.clicked = true;
                adRequest.clickTime = System.currentTimeMillis();

                SessionStatistics statistics = SessionStore.getStatistics();
                AdType adType = requestManager.adType;
                double ecpm = ai.adUnit.getEcpm();
                String networkName = ai.networkName;
                String adUnitName = ai.adUnit.getAdUnitName();
                // report the click to the session statistics in the background
                BuildersKt.launch(statistics.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ClickTrackBlock(statistics, adType, networkName, adUnitName, ecpm, null));

                requestManager.logEvent("Clicked", ai, null);

                Context context = ContextProvider.INSTANCE.context.getApplicationContext();
                if (ai.exchangeAd != null) {
                    ai.exchangeAd.trackClick();
                }
                // Stores the current time under the campaign frequency key in the "freq_clicks"
                // preferences; a failure there is logged and the click is still reported.
                Campaign campaign = ai.campaign;
                if (campaign != null) {
                    try {
                        CampaignFrequency frequency = campaign.frequency;
                        try {
                            PreferencesStore.get(context, "freq_clicks").preferences
                                    .edit().putLong(frequency.key, System.currentTimeMillis()).apply();
                        } catch (Exception e) {
                            Log.log(e);
                        }
                    } catch (Exception e) {
                        Log.log(e);
                    }
                }
                if (ai.unifiedAd != null) {
                    ai.unifiedAd.onClicked();
                }
                // Keeps the time of the first click if the ad object is clicked again through
                // another request.
                if (ai.clickTime == 0) {
                    ai.clickTime = System.currentTimeMillis();
                }

                ContextProvider provider = ContextProvider.INSTANCE;
                EventsTracker.get().track(
                        provider.context.getApplicationContext(),
                        requestManager.adType, ai,
                        EventsTracker.EventType.Click);

                com.appodeal.ads.AdEvents.click(
                        provider.context.getApplicationContext(),
                        adRequest,
                        ai,
                        getPlacement(adRequest, ai, showParams).id,
                        requestManager.getFillRate(),
                        clickTrackListener);

                logClick(adRequest, ai, showParams);

                MainHandler.handler.post(new AdClickedTask(this, adRequest, ai, showParams));
            } else {
                // A repeated click is not counted; the network's click listener is told that
                // tracking failed.
                if (clickTrackListener != null) {
                    clickTrackListener.onTrackError();
                }
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * A null error is treated as NoFill. The ad unit is passed as the RequestResultCallback, so
     * its request result and time are recorded by onRequestResult.
     */
    public final void onRequestFailed(
            AdRequestType adRequest,
            AdObjectType ai,
            LoadingError loadingError) {
        AdUnit adUnit = ai == null ? null : ai.adUnit;
        loadingError = loadingError == null ? LoadingError.NoFill : loadingError;
        onRequestResult(adRequest, ai, adUnit, loadingError);
    }

    public void preloadAd(
            final AdRequestType adRequest,
            final AdObjectType ai,
            final boolean redrawNative) {
        if (shouldLoad(adRequest, ai, redrawNative)) {
            // The flag is set before posting, so with the default shouldLoad a second call cannot
            // post a second preload task.
            adRequest.preloadStarted = true;
            MainHandler.handler.post(new AdPreloadTask(this, adRequest, ai));
        }
    }

    /**
     * Example: preloadStarted false, redrawNative true and canPreload false gives false; with
     * redrawNative false only preloadStarted matters.
     */
    public boolean shouldLoad(
            AdRequestType adRequest,
            AdObjectType ai,
            boolean redrawNative) {
        return !adRequest.preloadStarted && (!redrawNative || requestManager.canPreload);
    }

    /**
     * A soft load or show failure: a null error becomes InternalError, the loaded flags are
     * cleared, and the error is stored on the ad.
     */
    public final void handleLoadError(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams,
            LoadingError loadingError) {
        try {
            if (loadingError == null) {
                loadingError = LoadingError.InternalError;
            }
            requestManager.logEvent("Load Failed (soft)", ai, loadingError);
            EventsTracker.get().track(
                    ContextProvider.INSTANCE.context.getApplicationContext(),
                    requestManager.adType, ai, EventsTracker.EventType.InternalError);

            if (adRequest != null) {
                adRequest.isLoaded(false, false);
                adRequest.hasFullAd = false;
                adRequest.hasPrecacheAd = false;
            }
            if (ai != null) {
                ai.setLoadError(loadingError);
            }
            // A request that has a chained nextRequest stops after clearing its flags; only the
            // last one in the chain calls the hook, schedules a retry and notifies.
            if (adRequest != null && adRequest.nextRequest != null) {
                return;
            }

            onAdFailed(adRequest, ai);

            scheduleDelayedUpdate(requestManager.limit);

            // ShowFailed errors are reported as show failures; every other error is reported as a
            // load failure.
            if (loadingError == LoadingError.ShowFailed) {
                MainHandler.handler.post(new AdShowFailedTask(this, adRequest, ai, showParams));
            } else {
                MainHandler.handler.post(new AdLoadFailedTask(this, adRequest, ai));
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Empty hook, called by handleLoadError before the retry is scheduled.
     */
    public void onAdFailed(
            AdRequest adRequest,
            AdObject ai) {
    }

    /**
     * Works on the request that follows finishedRequest in requests. indexOf returns -1 when the
     * request is absent, which gives index 0 and is rejected, and the last request gives index ==
     * size, so both cases return without change.
     */
    public final void promoteNextRequest(
            AdRequestType finishedRequest) {
        AdRequestType nextRequest = null;
        int nextRequestIndex = requestManager.requests.indexOf(finishedRequest) + 1;
        if (nextRequestIndex > 0 && nextRequestIndex < requestManager.requests.size()) {
            nextRequest = requestManager.requests.get(nextRequestIndex);
        }
        if (nextRequest == null) {
            return;
        }
        JSONObject pendingJson = nextRequest.pendingJson;
        if (pendingJson != null) {
            // The pending entry takes the place of the last queued entry, if any, and moves to the
            // front.
            if (!nextRequest.jsonQueue.isEmpty()) nextRequest.jsonQueue.remove(nextRequest.jsonQueue.size() - 1);
            nextRequest.jsonQueue.add(0, pendingJson);

            // Example: currentEcpm 1.5 and a pending ecpm of 2.0 with only P queued loads again
            // from position 0; a missing "ecpm" reads as 0 and never beats a held price.
            double topPrice = nextRequest.pendingJson.optDouble("ecpm", 0);
            if (nextRequest.currentEcpm < topPrice &&
                    (nextRequest.jsonQueue.size() == 1 || nextRequest.hasFullAd)) {
                requestManager.requestAds(nextRequest, 0, false, false);
            } else if (nextRequest.hasFullAd && !nextRequest.isExhausted()) {
                startRequest(nextRequest, nextRequest.selectedAd);
            }
        }
    }

    /**
     * The closed flag makes this run once per request. The cast on the posted task requires the
     * manager to be an AbstractAdDisplayer; otherwise the exception is caught and logged.
     */
    public final void onAdClosed(
            AdRequest adRequest,
            FullscreenAdBase ai) {
        try {
            if (adRequest == null || adRequest.closed) {
                return;
            }
            adRequest.closed = true;
            if (ai.unifiedAd != null) {
                ai.unifiedAd.onHide();
            }
            requestManager.logEvent("Closed", ai, null);

            onHidden(adRequest, ai);

            MainHandler.handler.post(new AdClosedTask((AbstractAdDisplayer) this, adRequest, ai));
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Empty hook, called after the Closed log entry and before AdClosedTask is posted.
     */
    public void onHidden(
            AdRequest adRequest,
            FullscreenAdBase ai) {
    }

    /**
     * Called by onAdFinished after the finish has been sent to AdEvents and before AdFinishedTask
     * is posted.
     */
    public abstract void onAdTracked(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams);

    /**
     * With the default isFinished this runs once per request; the ad's own finish time keeps its
     * first value.
     */
    public final void onAdFinished(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams) {
        try {
            if (isFinished(adRequest, ai, showParams)) {
                return;
            }
            adRequest.finished = true;
            adRequest.finishTime = System.currentTimeMillis();

            FinishTracker.track(ai);
            if (ai.exchangeAd != null) {
                ai.exchangeAd.trackFinish();
            }
            if (ai.unifiedAd != null) {
                ai.unifiedAd.onFinished();
            }
            if (ai.finishTime == 0) {
                ai.finishTime = System.currentTimeMillis();
            }

            requestManager.logEvent("Finished", ai, null);

            ContextProvider provider = ContextProvider.INSTANCE;
            EventsTracker.get().track(
                    provider.context.getApplicationContext(),
                    requestManager.adType,
                    ai,
                    EventsTracker.EventType.Finish);

            com.appodeal.ads.AdEvents.finish(
                    provider.context.getApplicationContext(),
                    adRequest,
                    ai,
                    getPlacement(adRequest, ai, showParams).id,
                    requestManager.getFillRate());

            onAdTracked(adRequest, ai, showParams);

            MainHandler.handler.post(new AdFinishedTask(this, adRequest, ai, showParams));
        } catch (Exception e) {
            Log.log(e);
        }
    }

    public boolean isFinished(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams) {
        return adRequest.finished;
    }

    /**
     * Lets onAdClicked report a finish before the click for ad types whose finish is implied by a
     * click.
     */
    public abstract boolean shouldMarkFinished(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams);

    /**
     * Sends the request event at most once per request.
     */
    public final void startRequest(AdRequestType adRequest, AdObjectType ai) {
        try {
            if (adRequest.started) {
                return;
            }
            // нужно ли слать запрос вообще
            if (adRequest.candidates.isEmpty() && adRequest.networkNames.isEmpty()) {
                return;
            }

            if (!adRequest.released) {
                SessionStore.getStatistics().networkNames(requestManager.adType, adRequest.currentEcpm, isAdFinishedShow(adRequest, ai));
            }
            // The pending ad is set before started and before AdEvents.request, so the event
            // carries the ad passed in.
            adRequest.setPendingAd(ai);
            adRequest.started = true;
            AdEvents.request(requestManager, adRequest, ai);
        } catch (Exception e) {
            Log.log(e);
        }
    }

    public boolean isInlineAdManager() {
        return this instanceof InlineAds.Manager;
    }

    /**
     * In onAdLoaded a false result keeps the head request from being started once nothing is
     * pending.
     */
    public boolean canPreload(AdRequestType adRequest) {
        return true;
    }

    /**
     * Placement id sent with impression, click and finish events; the default ignores its
     * arguments and uses the controller's segment.
     */
    public Placement getPlacement(
            AdRequest request,
            AdObject requestData,
            AdShowParams adShowParams) {
        return requestManager.getSegment();
    }

    /**
     * Expiry is acted on only for the controller's head request that is still in its requests
     * list; expiry callbacks for any other request are ignored.
     */
    public final void onAdExpired(
            final AdRequestType adRequest,
            final AdObjectType ai) {
        if (requestManager.nextRequest == null || requestManager.nextRequest != adRequest ||
                !requestManager.requests.contains(adRequest)) {
            return;
        }

        requestManager.logEvent("Expired", ai, null);

        EventsTracker.get().track(
                ContextProvider.INSTANCE.context.getApplicationContext(),
                requestManager.adType,
                ai,
                EventsTracker.EventType.Expired);

        if (!(this instanceof Native.Manager)) {
            // A native ad is dropped from its keys and released on its own while the rest of the
            // request stays intact.
            if (ai.isNative()) {
                ExpirationScheduler.remove(ai);

                adRequest.removeKey(ai.adUnit.getId());

                ai.release();
            } else {
                AdObject selectedAd = adRequest.selectedAd;
                boolean isSelected = selectedAd != null && selectedAd == ai;

                // For non-native ads only expiry of the selected ad clears the request, after
                // cancelling expiry for it and for every keyed ad so none of them fires later on a
                // reset request. An expired ad that is not selected changes nothing after
                // tracking.
                if (isSelected) {
                    ExpirationScheduler.remove(ai);

                    Collection<? extends AdObject> keyedAds = adRequest.keyedAds.values();
                    if (keyedAds != null) {
                        for (AdObject keyAd : keyedAds) {
                            ExpirationScheduler.remove(keyAd);
                        }
                    }

                    adRequest.release();
                    adRequest.reset();
                    adRequest.clearLoaded();
                    onAdRemoved(adRequest, ai);

                    MainHandler.handler.post(new AdExpiredTask(this, adRequest, ai));
                }
            }
        } else {
            // Native managers release and clear the whole request on any expiry, but unlike the
            // branch above they do not reset it.
            if (ai != null) {
                ExpirationScheduler.remove(ai);
                adRequest.removeKey(ai.adUnit.getId());
            }

            adRequest.release();
            adRequest.clearLoaded();
            onAdRemoved(adRequest, ai);

            MainHandler.handler.post(new AdExpiredTask(this, adRequest, ai));
        }
    }

    /**
     * Empty hook called after an expired request has been released and cleared, before
     * AdExpiredTask is posted.
     */
    public void onAdRemoved(
            final AdRequestType adRequest,
            final AdObjectType ai) {
    }

    /**
     * Gathers loaded ads across the request and every request chained through nextRequest; the
     * HashSet counts an ad shared by two requests once.
     */
    public void sendLossNotifications(AdRequestType request) {
        HashSet<AdObject> rubbish = new HashSet<>();
        while (request != null) {
            rubbish.addAll(request.loadedAds);
            request = (AdRequestType) request.nextRequest;
        }
        if (rubbish.isEmpty()) {
            return;
        }
        AdObject topAd = null;
        // Ties keep whichever ad the HashSet yields first, and that order is not defined.
        for (AdObject ai : rubbish) {
            if (topAd == null || topAd.adUnit.getEcpm() < ai.adUnit.getEcpm()) {
                topAd = ai;
            }
        }
        if (topAd == null) {
            return;
        }
        // выбрасываем топовый показ
        topAd.select();
        rubbish.remove(topAd);
        // шлем нотифы по loss по каждому показу
        for (AdObject ai : rubbish) {
            String networkName = topAd.networkName;
            double ecpm = topAd.adUnit.getEcpm();
            // Example: loaded eCPMs 1.0, 2.5 and 0.8 select the 2.5 ad, and the other two get
            // onMediationLoss with the winner's network and 2.5. Native ads are skipped, and
            // lossNotified keeps a later call from notifying the same ad twice.
            if (ai.unifiedAd != null && !ai.isNative() && !ai.lossNotified) {
                ai.lossNotified = true;
                ai.unifiedAd.onMediationLoss(networkName, ecpm);
            }
        }
    }

    /**
     * The failure path of a load: called through onRequestFailed with a non-null error, and
     * ignored for released or already shown requests.
     */
    public final void onRequestResult(
            AdRequestType adRequest,
            AdObjectType ai,
            RequestResultCallback resultCallback,
            LoadingError resultCode) {
        try {
            if (adRequest == null || adRequest.released || adRequest.shown) {
                return;
            }
            // Captured before any change, so the retry decisions below use the loading state from
            // when the failure arrived.
            boolean isLoading = adRequest.loading;
            if (adRequest.pendingAds.contains(ai)) {
                adRequest.pendingAds.remove(ai);
            }
            // After being removed from pending, only an ad in state 1 (or a null ad) goes on to
            // failure handling; an ad in any other state is left as it is.
            if (ai != null && ai.state != 1) {
                return;
            }

            requestManager.logEvent("Load Failed", ai, resultCode);

            EventsTracker.get().track(
                    ContextProvider.INSTANCE.context.getApplicationContext(),
                    requestManager.adType,
                    ai,
                    EventsTracker.EventType.FailedToLoad);

            if (ai != null) {
                ai.state = 3;
                SessionStore.getStatistics().trackLoad(requestManager.adType, ai.adUnit.getEcpm(), ai.networkName, ai.adUnit.getAdUnitName(), false, resultCode.getCode());

                ai.setLoadError(resultCode);
            }

            if (resultCallback != null) {
                // A null code is recorded as RequestResult.Exception.
                resultCallback.setRequestResult(resultCode != null ? resultCode.getRequestResult() : RequestResult.Exception);
                resultCallback.setResultTime(System.currentTimeMillis());
            }

            // A request that is not the head only stops loading and sends its request event; its
            // ad is not released here.
            if (requestManager.nextRequest != adRequest) { // not head request
                adRequest.isLoaded(false, false);
                startRequest(adRequest, ai);
                return;
            }
            if (!adRequest.pendingAds.isEmpty()) { // loading in progress
                // While other ads are still pending, only a synchronous ad unit triggers the next
                // entries, and only if the normal or precache queue still has any.
                if (ai != null && !ai.adUnit.isAsync()) {
                    int normalQueueSize = adRequest.jsonQueue.size();
                    int precacheQueueSize = adRequest.precacheQueue.size();
                    int size = normalQueueSize + precacheQueueSize;
                    if (size <= 0) {
                        return;
                    }
                    requestManager.requestAds(adRequest, 0, ai.adUnit.isPrecache(), adRequest.loading);
                }
                return;
            }
            // ничего не загрузилось по "precache"-запросу
            if (ai != null && ai.adUnit.isPrecache()) {
                // A failed precache ad tries the precache queue first, then the normal json queue.
                // Only when both are empty does it report failure and schedule a retry at the
                // current limit.
                if (!isLoading) {
                    if (!adRequest.precacheQueue.isEmpty()) {
                        requestManager.requestAds(adRequest, 0, true, false);
                    } else if (adRequest.jsonQueue.isEmpty()) {
                        startRequest(adRequest, ai);
                        adRequest.isLoaded(false, false);
                        if (adRequest.nextRequest != null) {
                            return;
                        }
                        onAdSelected(adRequest, ai);
                        MainHandler.handler.post(new AdLoadFailedTask(this, adRequest, ai));
                        scheduleDelayedUpdate(requestManager.limit);
                    } else {
                        requestManager.requestAds(adRequest, 0, false, false);
                    }
                }
            } else if (adRequest.jsonQueue.isEmpty()) {
                adRequest.isLoaded(false, false);

                if (canCacheAd(adRequest, ai)) {
                    startRequest(adRequest, ai);
                }

                if (adRequest.selectedAd != null) {
                    preloadAd(adRequest, ai, false);
                } else {
                    if (adRequest.nextRequest != null) {
                        return;
                    }
                    onAdSelected(adRequest, ai);
                    MainHandler.handler.post(new AdLoadFailedTask(this, adRequest, ai));
                    if (!isLoading) {
                        // Example: holding a precache ad retries after 30 * 1000 = 30000 ms;
                        // otherwise it waits requestManager.limit ms.
                        scheduleDelayedUpdate(isPrecacheReady(adRequest, ai) ? 30 * 1000 : requestManager.limit);
                    }
                }
            } else if (isLoading) {
                if (adRequest.nextRequest != null) {
                    return;
                }
                onAdSelected(adRequest, ai);
                MainHandler.handler.post(new AdLoadFailedTask(this, adRequest, ai));
            } else { // more load request
                requestManager.requestAds(adRequest, 0, false, false);
            }

            // Only the branches that fall through to here release the failed ad; the early returns
            // above keep it.
            if (ai != null) {
                ai.release();
            }
        } catch (Exception e) {
            Log.log(e);
            // Any exception is turned into a soft InternalError, which clears the request's flags
            // and notifies.
            handleLoadError(adRequest, ai, null, LoadingError.InternalError);
        }
    }

    /**
     * Empty hook called just before a final load failure is posted.
     */
    public void onAdSelected(AdRequest adRequest, AdObject ai) {
    }

    public final void onAdLoaded(AdRequestType adRequest, AdObjectType ai) {
        try {
            // A result for a request that is closed to new ads is released at once, so late
            // network callbacks do not keep ads alive.
            if (adRequest == null || adRequest.released || adRequest.shown || adRequest.started) {
                ai.release();
                return;
            }

            // The request currently being shown keeps only its selected ad; any other late arrival
            // is released.
            if (requestManager.currentRequest == adRequest) { // show request
                if (ai != null && adRequest.selectedAd != ai) {
                    ai.release();
                }
                return;
            }

            // if this ad already expired
            if (ai.state == 3) {
                ai.release();
                return;
            }

            if (adRequest.pendingAds.contains(ai)) {
                adRequest.pendingAds.remove(ai);
            }

            ai.state = 2;

            requestManager.logEvent("Loaded", ai, null);
            if (ai.exchangeAd != null) {
                ai.exchangeAd.trackFill();
            }
            if (ai.unifiedAd != null) {
                ai.unifiedAd.onLoaded();
            }
            // The contains check keeps loadedAds free of duplicates when a network reports the
            // same load twice.
            if (!adRequest.loadedAds.contains(ai)) {
                adRequest.loadedAds.add(ai);
            }
            boolean hasAdUnitId = (ai.adUnit != null && !TextUtils.isEmpty(ai.adUnit.getId()));
            if (hasAdUnitId) {
                ai.adUnit.setRequestResult(RequestResult.Successful);
                ai.adUnit.setResultTime(System.currentTimeMillis());
            }
            adRequest.cache.update(adRequest, ai);

            // The cache may return a different ad than the one just loaded; with nothing cached
            // the new ad is used.
            AdObject cachedAd = (AdObject) adRequest.cache.cachedAd;
            if (cachedAd == null) {
                cachedAd = ai;
            }

            AdObject selectedAd;
            // Example: selected eCPM 1.2 and cached 2.0 attaches the cached ad; a selected 3.0 is
            // kept. Native ads are always attached because attachAd files them by key.
            if (cachedAd.isNative()
                    || (selectedAd = adRequest.selectedAd) == null
                    || selectedAd == ai
                    || selectedAd.adUnit.getEcpm() < cachedAd.adUnit.getEcpm()) {
                updateEcpm(adRequest, (AdObjectType) cachedAd);
                attachAd(adRequest, (AdObjectType) cachedAd);
            }
            // Uses currentEcpm, which has just been raised if the ad was attached, not the eCPM of
            // the loaded ad.
            SessionStore.getStatistics().trackLoad(requestManager.adType, adRequest.currentEcpm, ai.networkName, ai.adUnit.getAdUnitName(), true, 0);

            boolean shown = false;
            boolean isHeadRequest = (requestManager.nextRequest == adRequest);
            // The flag named shown records that another load from the json queue was started here;
            // it also decides the redrawNative argument given to preloadAd below.
            if (!adRequest.loading && !adRequest.jsonQueue.isEmpty() && canUseAd(adRequest, ai)) {
                requestManager.requestAds(adRequest, 0, false, false);
                shown = true;
            }
            // && binds tighter than ||, so a request that is not the head is always started; the
            // head is started only when nothing else is pending, nothing new was requested and
            // canPreload allows it.
            if (!shown && adRequest.pendingAds.isEmpty() && canPreload(adRequest) || !isHeadRequest) {
                startRequest(adRequest, ai);
            }

            if (isHeadRequest) {
                ExpirationScheduler.ExpiryCallback<AdObjectType> expiryCallback = new ExpirationScheduler.ExpiryCallback<AdObjectType>() {
                    @Override
                    public void onExpired(AdObjectType ad) {
                        onAdExpired(adRequest, ad);
                    }
                };
                if (ai.adUnit.getExpTime() > 0) {
                    // replace any previous expiry task for this ad
                    ExpirationScheduler.cancel(ai);
                    ExpirationScheduler.tasks.put(ai, new ExpirationScheduler.ExpiryTask(ai, expiryCallback));
                    ExpirationScheduler.schedule(ai);
                }

                if (adRequest.nextRequest != null) {
                    return;
                }
                // A non-native ad on the head request is preloaded, and the retry delay drops back
                // to 5 * 1000 = 5000 ms.
                if (!ai.isNative()) {
                    preloadAd(adRequest, ai, shown);
                    requestManager.limit = 5 * 1000;
                }
            }
        } catch (Exception e) {
            Log.log(e);
            handleLoadError(adRequest, ai, null, LoadingError.InternalError);
        }
    }

    /**
     * Called only when onAdLoaded attaches an ad, so currentEcpm follows the attached ad, not
     * every ad that loads.
     */
    public void updateEcpm(
            AdRequestType adRequest,
            AdObjectType ai) {
        adRequest.currentEcpm = ai.adUnit.getEcpm();
    }

    /**
     * For non-native ads this replaces selectedAd, cancelling expiry on the old selection and
     * releasing it if it is a different non-native ad.
     */
    public final void attachAd(
            AdRequestType adRequest,
            AdObjectType ai) {
        if (!ai.isNative()) {
            if (ai.adUnit.isPrecache()) {
                adRequest.hasPrecacheAd = true;
            } else {
                adRequest.hasFullAd = true;
            }
            ExpirationScheduler.remove(adRequest.selectedAd);

            if (adRequest.selectedAd != null && adRequest.selectedAd != ai && !adRequest.selectedAd.isNative()) {
                adRequest.selectedAd.release();
            }
            adRequest.selectedAd = ai;
            boolean headRequest = requestManager.nextRequest == adRequest;
            // Requests that are not the head are marked with isLoaded(false, true); the head gets
            // isLoaded(false, false) only for a full ad.
            if (!headRequest) {
                adRequest.isLoaded(false, true);
            } else if (!ai.adUnit.isPrecache()) {
                adRequest.isLoaded(false, false);
            }
        } else {
            // keep the highest-priced native ad for each of its keys
            try {
                for (int i = 0; i < ai.keys.size(); i++) {
                    String key = (String) ai.keys.get(i);
                    AdObject keyedAd = (AdObject) adRequest.keyedAds.get(key);
                    // Example: with keys [k1, k2], k1 holding an ad at 1.0 and k2 empty, an ad at
                    // 1.5 takes both keys; an equal eCPM keeps the existing ad.
                    if (keyedAd == null || ai.adUnit.getEcpm() > keyedAd.adUnit.getEcpm()) {
                        adRequest.keyedAds.put(key, ai);
                    }
                }
            } catch (Exception e) {
                Log.log(e);
            }
            adRequest.candidates.remove(ai);
        }
    }

    /**
     * Does nothing unless the controller reports it is scheduled; the task runs after finishDelay
     * ms, and the new limit only affects the next call.
     */
    public final void scheduleDelayedUpdate(int finishDelay) {
        if (requestManager.isScheduled()) {
            Runnable updateTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        AdRequestType head = requestManager.getHeadRequest();
                        // A refresh happens only when there is no head request or the head is
                        // already full.
                        if (head == null || head.isFull()) {
                            requestManager.refresh(ContextProvider.INSTANCE.context.getApplicationContext());
                        }

                        // Backoff: example, a limit of 5000 with a factor of 2 becomes 10000, and
                        // 80000 would become 160000 but is capped at 100000 ms.
                        requestManager.limit *= requestManager.getFillRate() > 0 ? requestManager.rateA : requestManager.rateB;
                        if (requestManager.limit >= 1000 * 100) {
                            requestManager.limit = 1000 * 100;
                        }
                    } catch (Exception e) {
                        Log.log(e);
                    }
                }
            };
            MainHandler.handler.postDelayed(updateTask, finishDelay);
        }
    }

    /**
     * Empty hook, called after the click is reported to AdEvents and before AdClickedTask is
     * posted.
     */
    public void logClick(
            AdRequest adRequest,
            AdObject ai,
            AdShowParams showParams) {
    }

    /**
     * A one-argument form with the same default of true, which subclasses can override.
     */
    public boolean canCacheAd(AdRequestType adRequest) {
        return true;
    }
}
