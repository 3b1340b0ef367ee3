/*
 * Keeps one shared video ad controller and its display listener, each created lazily on first
 * access. VideoAdType connects the listener, the Video ad type and the default placement to
 * AdController, and builds VideoAdRequest and VideoAdObject instances from DebugVideoAdType
 * parameters. The listener marks a network as showing in show and clears that mark in onHidden,
 * and tryReplaceShowingAd and isRequestShowing read it. A request's jsonData is shared state: it
 * limits preloading and caching, and updateEcpm clears it once the matching ad unit reports it.
 */
package com.appodeal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.segments.PlacementRegistry;

import org.json.JSONObject;

public final class VideoAdManager {

    /**
     * volatile lets the double-checked locking in getVideoAdType publish a fully constructed
     * controller to other threads.
     */
    public static volatile VideoAdType videoAdType;

    /**
     * Created by onHidden on first use if it is still null.
     */
    public static AdMap<VideoAdRequest, VideoAdObject> pendingVideos;

    /**
     * Created on first call to getShowListener, and handed to the controller built in
     * getVideoAdType.
     */
    public static VideoShowListener showListener;

    /**
     * The read outside the lock skips locking once the controller exists, and the second read
     * inside the AdController.class lock stops two threads from each building one.
     */
    public static VideoAdType getVideoAdType() {
        VideoAdType result = videoAdType;
        if (result == null) {
            synchronized (AdController.class) {
                result = videoAdType;
                if (result == null) {
                    result = new VideoAdType(getShowListener());
                    videoAdType = result;
                }
            }
        }
        return result;
    }

    /**
     * Builds the listener on the first call and returns that same instance on later calls.
     */
    public static VideoShowListener getShowListener() {
        if (showListener == null) {
            showListener = new VideoShowListener();
        }
        return showListener;
    }

    public static final class VideoAdType extends AdController {
        public VideoAdType(VideoShowListener videoShowListener) {
            super(videoShowListener, AdType.Video, PlacementRegistry.get("default"));
            this.loadFactor = 1.1f;
            this.ecpmFactor = 1.4f;
        }

        // While the network is still showing a video, fail the active request so the next one can be used.
        @Override
        public final boolean tryReplaceShowingAd(AdNetwork adNetwork, JSONObject jsonData, String currentlyActiveNetwork, boolean canShow) {
            // Acts only when the caller can't show, the network reports a video still on screen,
            // and more than one request exists.
            if (!canShow && adNetwork != null && adNetwork.isVideoShowing() && this.requests.size() > 1) {
                VideoAdRequest currentRequest = (VideoAdRequest) this.currentRequest;
                VideoAdRequest nextRequest = (VideoAdRequest) getHeadRequest();
                if (!(currentRequest == null || nextRequest == null || nextRequest.selectedAd == null)) {
                    // If the next request's selected ad unit id equals the active network string,
                    // the current request takes the new json data before it is requested again.
                    if (currentlyActiveNetwork.equals(((VideoAdObject) nextRequest.selectedAd).adUnit.getId())) {
                        currentRequest.setJsonData(jsonData);
                    }
                    // Requests the current request again and returns true, so the caller treats
                    // the replacement as handled.
                    VideoAdManager.getVideoAdType().requestAds(currentRequest, 0, false, false);
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean isRequestShowing(AdRequest adRequest, int position) {
            boolean canShowVideo = false;
            VideoAdRequest videoAdRequest = (VideoAdRequest) adRequest;
            // Needs exactly one queued json entry, and jsonData must be the same object found at
            // position; this compares references, not equals.
            if (videoAdRequest.jsonQueue.size() == 1 && videoAdRequest.jsonData != null && videoAdRequest.jsonData == videoAdRequest.getRequestAt(position)) {
                // The status field is the network key looked up in AdNetworkRegistry, and
                // optString returns an empty string when the field is missing, which keeps the
                // result false.
                String currentlyActiveNetwork = videoAdRequest.jsonData.optString("status");
                if (!TextUtils.isEmpty(currentlyActiveNetwork)) {
                    AdNetwork adNetwork = (AdNetwork) AdNetworkRegistry.networks.get(currentlyActiveNetwork);
                    if (adNetwork != null && adNetwork.isVideoShowing()) {
                        canShowVideo = true;
                    }
                }
            }
            return canShowVideo;
        }

        @Override
        public final String getDisabledKey() {
            return "video_disabled";
        }

        @Override
        public final boolean isVideoEnabled() {
            return AdConfig.getInstance().videoEnabled;
        }

        @Override
        public final void showAd(Context context, AdParams params) {
            // While a session is active, the show is posted to the main handler instead of going
            // through the base showAd.
            if (SessionStore.isActive()) {
                MainHandler.handler.post(new ShowAdRunnable());
            } else {
                super.showAd(context, params);
            }
        }

        @Override
        public final void onLoad(Context context) {
            // Each load passes the shared loader a new DebugVideoAdType parameter set.
            AdConfig.getInstance().loader.load(context, new DebugVideoAdType());
        }

        @Override
        public final void onConfigLoaded(JSONObject response) {

        }

        @Override
        public final AdObject createAdObject(AdRequest adRequest, AdNetwork network, AdLoadParams loadParams) {
            VideoAdRequest videoAdRequest = (VideoAdRequest) adRequest;
            return new VideoAdObject(videoAdRequest, network, loadParams);
        }

        @Override
        public final AdRequest createRequest(AdParams params) {
            // The cast requires params to be a DebugVideoAdType; any other AdParams throws
            // ClassCastException.
            DebugVideoAdType videoAdType = (DebugVideoAdType) params;
            return new VideoAdRequest(videoAdType);
        }
    }

    public static final class DebugVideoAdType extends AdParams<DebugVideoAdType> {
        public DebugVideoAdType() {
            super("video", "debug_video");
        }
    }

    public static final class VideoShowListener extends AbstractAdDisplayer {
        public VideoShowListener() {
            super(AdConfig.getInstance().loader);
        }

        public final boolean isNative() {
            return true;
        }

        @Override
        public final boolean canPreload(AdRequest adRequest) {
            // Preloading is allowed only while the request holds no jsonData.
            return ((VideoAdRequest) adRequest).jsonData == null;
        }

        @Override
        public final boolean shouldMarkFinished(AdRequest adRequest, AdObject adObject, AdShowParams options) {
            return false;
        }

        @Override
        public final boolean canCacheAd(AdRequest adRequest, AdObject adObject) {
            VideoAdRequest videoAdRequest = (VideoAdRequest) adRequest;
            VideoAdObject videoAdObject = (VideoAdObject) adObject;
            // With no jsonData any ad may be cached; otherwise only a non-null ad whose unit id
            // equals the json id field.
            return videoAdRequest.jsonData == null || (videoAdObject != null && videoAdRequest.jsonData.optString("id").equals(videoAdObject.adUnit.getId()));
        }

        @Override
        public final void onAdSelected(AdRequest adRequest, AdObject adObject) {
            // Sets the loader's videoShown flag as soon as an ad is chosen, before it is
            // displayed.
            AdConfig.getInstance().loader.videoShown = true;
        }

        @Override
        public final boolean canUseAd(AdRequest adRequest, AdObject adObject) {
            VideoAdRequest videoAdRequest = (VideoAdRequest) adRequest;
            // Still accepts the ad when the base check rejects it, if the first queued json entry
            // is the same object as jsonData.
            return super.canUseAd(videoAdRequest, (VideoAdObject) adObject) || videoAdRequest.getRequestAt(0) == videoAdRequest.jsonData;
        }

        /**
         * Sets the flag that tryReplaceShowingAd and isRequestShowing check; onHidden clears it.
         */
        @Override
        public final void show(AdRequest adRequest, AdObject adObject) {
            ((VideoAdObject) adObject).network.setVideoShowing(true);
        }

        @Override
        public final void onHidden(AdRequest adRequest, FullscreenAdBase adUnit) {
            VideoAdRequest videoAdRequest = (VideoAdRequest) adRequest;
            VideoAdObject videoAdObject = (VideoAdObject) adUnit;
            if (pendingVideos == null) {
                pendingVideos = new AdMap<>();
            }
            // Counts both a show and a close for the hidden video, then detaches the ad from the
            // request manager.
            AdStats.recordShown();
            AdStats.recordClosed();
            requestManager.attachedAd = null;
            // Clearing the mark ends the showing state read by tryReplaceShowingAd and
            // isRequestShowing before the next request is promoted.
            videoAdObject.network.setVideoShowing(false);
            promoteNextRequest(videoAdRequest);
        }

        @Override
        public final void onAdFailed(AdRequest adRequest, AdObject adObject) {
            AdStats.recordClosed();
            // The close is always counted, but videoShown is set only when a request was given and
            // the manager still holds requests.
            if (adRequest != null && !requestManager.requests.isEmpty()) {
                AdConfig.getInstance().loader.videoShown = true;
            }
        }

        @Override
        public final void updateEcpm(AdRequest adRequest, AdObject adObject) {
            VideoAdRequest videoAdRequest = (VideoAdRequest) adRequest;
            VideoAdObject videoAdObject = (VideoAdObject) adObject;
            // Replaces the request's eCPM with the unit's. When the unit carries the same jsonData
            // object, jsonData is cleared, which allows preloading again and lifts the caching
            // limit.
            videoAdRequest.currentEcpm = videoAdObject.adUnit.getEcpm();
            if (videoAdRequest.jsonData == videoAdObject.adUnit.getJsonData()) {
                videoAdRequest.setJsonData(null);
            }
        }
    }
}
