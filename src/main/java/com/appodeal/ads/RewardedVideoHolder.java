/*
 * Holds process-wide state for rewarded ads: a lazily built controller, its display handler,
 * shared callbacks and a maximum duration read from config. The controller builds requests and ad
 * objects, and decides whether a new result should replace an ad that is on screen by requesting
 * ads again for the current request. The handler reacts to display events. It sets a network's
 * showing flag on show and clears it on hide, records close counts, and asks the shared callbacks
 * to load another ad when they report a refill is due. isRequestShowing reads the static
 * controller field directly, so the controller must first have been created through
 * getRewardedController.
 */
package com.appodeal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.segments.PlacementRegistry;

import org.json.JSONObject;

public final class RewardedVideoHolder {

    /**
     * Declared volatile so the double-checked locking in getRewardedController hands other threads
     * a fully constructed controller.
     */
    public static volatile RewardedVideoController rewardedController;
    public static final AdHandler sharedCallbacks = new AdHandler();
    public static AdMap<RewardedAdRequest, NetworkAd> adMap;
    /**
     * Starts at 90000 and is replaced by onConfigLoaded whenever the config has a max_duration
     * key.
     */
    public static int maxDuration = 90000;
    public static RewardedVideoHandler handlerInstance;

    public static RewardedVideoController getRewardedController() {
        RewardedVideoController controller = rewardedController;
        if (controller == null) {
            // The field is read again inside the lock so that two threads racing past the first
            // null check do not both build a controller.
            synchronized (AdController.class) {
                controller = rewardedController;
                if (controller == null) {
                    controller = new RewardedVideoController(getHandler());
                    rewardedController = controller;
                }
            }
        }
        return controller;
    }

    /**
     * Creates the handler on the first call and returns that same instance afterwards.
     */
    public static RewardedVideoHandler getHandler() {
        if (handlerInstance == null) {
            handlerInstance = new RewardedVideoHandler();
        }
        return handlerInstance;
    }

    public static final class RewardedVideoController extends AdController<NetworkAd, RewardedAdRequest, RewardedVideoRequest> {

        public RewardedVideoController(RewardedVideoHandler handler) {
            super(handler, AdType.Rewarded, PlacementRegistry.get("default"));
        }

        @Override
        public final String getDisabledKey() {
            return "rewarded_video_disabled";
        }

        @Override
        public final AdRequest createRequest(RewardedVideoRequest adParams) {
            return new RewardedAdRequest(adParams);
        }

        @Override
        public final NetworkAd createAdObject(RewardedAdRequest request, AdNetwork network, AdLoadParams adParams) {
            return new NetworkAd(request, network, adParams);
        }

        @Override
        public final void onConfigLoaded(JSONObject config) {
            if (config.has("max_duration")) {
                // optInt falls back to 0, so a max_duration key whose value is not an integer sets
                // the duration to 0.
                maxDuration = config.optInt("max_duration", 0);
            }
        }

        @Override
        public final void onLoad(Context activity) {
            load(activity, new RewardedVideoRequest());
        }

        @Override
        public final boolean tryReplaceShowingAd(AdNetwork adNetwork, JSONObject jsonData,
                                                 String status, boolean canLoadWithoutShowing) {
            // Nothing is replaced when loading without showing is allowed, when the network is
            // missing or not showing a rewarded ad, or when fewer than two requests are queued.
            if (canLoadWithoutShowing || adNetwork == null || !adNetwork.isRewardedShowing() || requests.size() <= 1) {
                return false;
            }
            RewardedAdRequest currentRequest = (RewardedAdRequest) this.currentRequest;
            RewardedAdRequest nextRequest = (RewardedAdRequest) getHeadRequest();
            if (currentRequest == null || nextRequest == null || nextRequest.selectedAd == null) {
                return false;
            }
            // The JSON is attached only when status matches the unit id of the next request's
            // selected ad. For example, status "a" matches a unit id of "a".
            if (status.equals(((NetworkAd) nextRequest.selectedAd).adUnit.getId())) {
                currentRequest.setJsonData(jsonData);
            }
            // Requests ads again for the request being shown, and returning true tells the caller
            // that the replacement was handled.
            getRewardedController().requestAds(currentRequest, 0, false, false);
            return true;
        }

        @Override
        public final boolean isRequestShowing(RewardedAdRequest request, int from) {
            // Requires exactly one queued JSON entry, and jsonData must be that same object,
            // compared by reference, at position from.
            if (request.jsonQueue.size() != 1 || request.jsonData == null || request.jsonData != request.getRequestAt(from)) {
                return false;
            }

            String status = request.jsonData.optString("status");
            if (TextUtils.isEmpty(status)) {
                return false;
            }

            // The status string is the key used to look up the network.
            AdNetwork adNetwork = (AdNetwork) rewardedController.adNetworks.get(status);
            return adNetwork != null && adNetwork.isRewardedShowing();
        }
    }

    public static final class RewardedVideoRequest extends AdParams<RewardedVideoRequest> {
        public RewardedVideoRequest() {
            super("rewarded_video", "debug_rewarded_video");
        }
    }

    public static final class RewardedVideoHandler extends AbstractAdDisplayer<NetworkAd, RewardedAdRequest> {

        @Override
        public final void onAdFailed(AdRequest fullscreenAd, AdObject adObject) {
            // A failure only counts as a close.
            AdStats.recordClosed();
        }

        @Override
        public final boolean shouldMarkFinished(AdRequest fullscreenAd, AdObject adObject, AdShowParams showParams) {
            return false;
        }

        @Override
        public final boolean canCacheAd(RewardedAdRequest fullscreenAd, NetworkAd adObject) {
            // Without attached JSON any ad may be cached. Otherwise the ad must be non-null and
            // its unit id must equal the JSON's "id".
            return fullscreenAd.jsonData == null || (adObject != null && fullscreenAd.jsonData.optString("id").equals(adObject.adUnit.getId()));
        }

        @Override
        public final boolean canPreload(RewardedAdRequest request) {
            // Preloading is allowed only while no JSON is attached.
            return request.jsonData == null;
        }

        @Override
        public final boolean canUseAd(RewardedAdRequest fullscreenAd, NetworkAd adObject) {
            // Also accepts the ad when the first queued entry is the attached JSON object itself.
            return super.canUseAd(fullscreenAd, adObject) || fullscreenAd.getRequestAt(0) == fullscreenAd.jsonData;
        }

        @Override
        public final void onAdRemoved(RewardedAdRequest fullscreenAd, NetworkAd adObject) {
            if (sharedCallbacks.shouldRefill()) {
                sharedCallbacks.loadAd(ContextProvider.INSTANCE.context.getApplicationContext());
            }
        }

        @Override
        public final void show(RewardedAdRequest fullscreenAd, NetworkAd adObject) {
            adObject.network.setRewardedShowing(true);
            // Refills only for requests that are not precache, and only when the shared callbacks
            // have no current request or it has finished, which avoids starting a second load.
            if (!fullscreenAd.isPrecache && sharedCallbacks.shouldRefill()) {
                RewardedAdRequest currentRequest = (RewardedAdRequest) sharedCallbacks.getCurrentRequest();
                if (currentRequest == null || currentRequest.isFinished()) {
                    sharedCallbacks.loadAd(ContextProvider.INSTANCE.context.getApplicationContext());
                }
            }
        }

        @Override
        public final void onHidden(AdRequest fullscreenAd, FullscreenAdBase adObject) {
            NetworkAd networkAd = (NetworkAd) adObject;
            if (adMap == null) {
                adMap = new AdMap<>();
            }
            adMap.getClass();
            // A hide counts as both a shown and a closed event.
            AdStats.recordShown();
            AdStats.recordClosed();
            sharedCallbacks.attachedAd = null;
            // Clears the flag set in show, so tryReplaceShowingAd and isRequestShowing stop
            // treating this network as showing.
            networkAd.network.setRewardedShowing(false);
            promoteNextRequest((RewardedAdRequest) fullscreenAd);
        }

        public final boolean isNative() {
            return true;
        }

        @Override
        public final void updateEcpm(RewardedAdRequest fullscreenAd, NetworkAd adObject) {
            fullscreenAd.currentEcpm = adObject.adUnit.getEcpm();
            // Clears jsonData only when it is the very object held by the ad unit.
            if (fullscreenAd.jsonData == adObject.adUnit.getJsonData()) {
                fullscreenAd.setJsonData(null);
            }
        }

        public RewardedVideoHandler() {
            // Every handler shares the single sharedCallbacks instance, which show and onAdRemoved
            // also use to refill.
            super(sharedCallbacks);
        }
    }
}
