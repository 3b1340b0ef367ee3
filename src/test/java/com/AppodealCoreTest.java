/*
 * Drives Appodeal's ad controllers directly, without an activity flow, and checks their callbacks,
 * caching rules and expiry. The video type, show listener and config loader are singletons whose
 * state outlives each test, so setUp clears their request lists, next and current requests and the
 * loader's received list. Each test builds requests and ad objects by hand, calls the listener or
 * controller methods in the order the SDK would, and then reads the recorded call names. Callbacks
 * to the loader are posted to the main looper, so received fills only after the looper is idled.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import com.appodeal.ads.AdConfig;
import com.appodeal.ads.AdController2;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkRegistry;
import com.appodeal.ads.MrecAdHolder;
import com.appodeal.ads.MrecCallbacks;
import com.appodeal.ads.MrecEventListener;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdBox;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.NativeAdObject;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.NetworkAd;
import com.appodeal.ads.RewardedAdRequest;
import com.appodeal.ads.RewardedVideoHolder;
import com.appodeal.ads.VastLoadListener;
import com.appodeal.ads.VideoAdController;
import com.appodeal.ads.VideoAdManager;
import com.appodeal.ads.VideoAdObject;
import com.appodeal.ads.VideoAdRequest;
import com.appodeal.ads.ViewAdController;
import com.appodeal.ads.ViewAdObject;
import com.appodeal.ads.ViewAdRequest;
import com.appodeal.ads.VolumeToggleClickListener;
import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.utils.app.AppState;
import com.ralrero.iab.vast.VastRequest;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppodealCoreTest {
    /**
     * The shared video ad type; its requests list, current and next requests are what the show
     * listener reads.
     */
    private final VideoAdManager.VideoAdType videoController = VideoAdManager.getVideoAdType();
    private final VideoAdManager.VideoShowListener videoManager = VideoAdManager.getShowListener();
    /**
     * Records, as names, each callback the show listener hands on.
     */
    private final AdConfig.VideoLoader host = AdConfig.getInstance().loader;
    /**
     * One network shared by all ad objects a test builds, so its showing flags reflect every call
     * on them.
     */
    private final AdNetwork network = new AdNetwork("network");

    @Before
    public void setUp() {
        ContextProvider.INSTANCE.context = RuntimeEnvironment.getApplication();
        videoController.requests.clear();
        videoController.nextRequest = null;
        videoController.currentRequest = null;
        host.received.clear();
    }

    /**
     * Adds the new request to the controller's list, so queue and close handling can find it.
     */
    private VideoAdRequest videoRequest() {
        VideoAdRequest request = new VideoAdRequest(new VideoAdManager.DebugVideoAdType());
        videoController.requests.add(request);
        return request;
    }

    private VideoAdObject videoAd(VideoAdRequest request) {
        VideoAdObject ad = new VideoAdObject(request, network, null);
        // A recording unified ad, whose calls list shows which SDK methods reached it.
        ad.unifiedAd = new UnifiedFullscreenAd();
        return ad;
    }

    @Test
    public void aVideoAdIsShownClickedOnceAndClosedWithItsCallbacks() {
        VideoAdRequest request = videoRequest();
        VideoAdObject ad = videoAd(request);
        // Shown is reported twice, yet the loader receives "shown" only once.
        videoManager.onAdShown(request, ad, null);
        videoManager.onAdShown(request, ad, null);
        assertTrue(request.shown);
        assertTrue(network.isVideoShowing());

        boolean[] trackError = {false};
        // The first click reaches the ad; the second runs the tracking error callback instead.
        videoManager.onAdClicked(request, ad, null, () -> trackError[0] = true);
        assertFalse(trackError[0]);
        videoManager.onAdClicked(request, ad, null, () -> trackError[0] = true);
        assertTrue(trackError[0]);

        // A second close sends no further "hide" to the unified ad, which ends with one "click"
        // and one "hide".
        videoManager.onAdClosed(request, ad);
        videoManager.onAdClosed(request, ad);
        assertFalse(network.isVideoShowing());
        assertEquals(Arrays.asList("click", "hide"), ad.unifiedAd.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shown", "clicked", "closed"), host.received);
    }

    @Test
    public void failedLoadsAreReportedAndALoadedAdExpiresOnTime() {
        VideoAdRequest request = videoRequest();
        VideoAdObject ad = videoAd(request);
        // With the request as next and holding a full ad, a ShowFailed error clears hasFullAd,
        // keeps the error on the ad and sets videoShown on the loader.
        videoController.nextRequest = request;
        request.hasFullAd = true;
        host.videoShown = false;
        videoManager.handleLoadError(request, ad, null, LoadingError.ShowFailed);
        assertFalse(request.hasFullAd);
        assertSame(LoadingError.ShowFailed, ad.loadError);
        assertTrue(host.videoShown);

        // a request with a chained request is only marked
        VideoAdRequest chained = new VideoAdRequest(new VideoAdManager.DebugVideoAdType());
        chained.nextRequest = request;
        // This error adds no entry to received, as the final list of three names shows.
        videoManager.handleLoadError(chained, videoAd(chained), null, null);

        VideoAdObject loaded = videoAd(request);
        // expTime is in milliseconds; advancing the looper one minute fires the expiry, which
        // releases the request, drops selectedAd and reports "expired".
        loaded.adUnit.expTime = 60000;
        videoManager.onAdLoaded(request, loaded);
        assertSame(loaded, request.selectedAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(request.released);
        assertNull(request.selectedAd);
        assertEquals(Arrays.asList("showFailed", "loaded", "expired"), host.received);
    }

    @Test
    public void aLateNullAdAndAnEmptyQueueLeaveTheShownRequestAlone() throws Exception {
        VideoAdRequest request = videoRequest();
        VideoAdRequest next = videoRequest();
        videoController.currentRequest = request;
        request.hasFullAd = true;
        // A null ad arriving late leaves hasFullAd untouched on the request being shown.
        videoManager.onAdLoaded(request, null);
        assertTrue(request.hasFullAd);

        JSONObject pending = new JSONObject().put("ecpm", 3.0);
        next.pendingJson = pending;
        int loads = videoController.loads;
        // Closing the shown request moves the next request's pendingJson to the front of its
        // jsonQueue and starts exactly one load; only "closed" reaches the loader.
        videoManager.onAdClosed(request, videoAd(request));
        assertSame(pending, next.jsonQueue.get(0));
        assertEquals(loads + 1, videoController.loads);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("closed"), host.received);
    }

    @Test
    public void pinnedJsonDecidesWhichRewardedAndVideoAdsAreKept() throws Exception {
        RewardedVideoHolder.RewardedVideoController controller = RewardedVideoHolder.getRewardedController();
        RewardedVideoHolder.RewardedVideoHandler handler = RewardedVideoHolder.getHandler();
        RewardedAdRequest request = new RewardedAdRequest(new RewardedVideoHolder.RewardedVideoRequest());
        // The pin names unit "unit-1" and, through status, the network "net-a".
        JSONObject pin = new JSONObject().put("id", "unit-1").put("status", "net-a");
        NetworkAd matching = new NetworkAd(request, network, null);
        matching.adUnit.id = "unit-1";
        matching.adUnit.jsonData = pin;
        matching.adUnit.ecpm = 4;
        NetworkAd other = new NetworkAd(request, network, null);
        other.adUnit.id = "unit-2";
        other.adUnit.jsonData = new JSONObject(pin.toString());
        request.setJsonData(pin);
        // While pinned, only an ad whose unit id equals the pin's id may be cached, and preloading
        // is refused.
        assertTrue(handler.canCacheAd(request, matching));
        assertFalse(handler.canCacheAd(request, other));
        assertFalse(handler.canPreload(request));
        // An ECPM update from a non-matching ad keeps the pin; the matching ad clears it and sets
        // currentEcpm to its ecpm of 4.
        handler.updateEcpm(request, other);
        assertSame(pin, request.jsonData);
        handler.updateEcpm(request, matching);
        assertNull(request.jsonData);
        assertEquals(4.0, request.currentEcpm, 0);

        request.setJsonData(pin);
        request.jsonQueue.add(pin);
        AdNetwork showing = new AdNetwork("net-a");
        controller.adNetworks.put("net-a", showing);
        // The request counts as showing only once the network named by the pin's status reports a
        // rewarded ad showing.
        assertFalse(controller.isRequestShowing(request, 0));
        showing.setRewardedShowing(true);
        assertTrue(controller.isRequestShowing(request, 0));

        RewardedAdRequest current = new RewardedAdRequest(new RewardedVideoHolder.RewardedVideoRequest());
        request.selectedAd = matching;
        controller.requests.clear();
        controller.requests.addAll(Arrays.asList(current, request));
        controller.currentRequest = current;
        controller.nextRequest = request;
        JSONObject replacement = new JSONObject().put("id", "unit-3");
        // The replacement JSON goes to the current request; called again with the last flag true,
        // the same replacement is refused.
        assertTrue(controller.tryReplaceShowingAd(showing, replacement, "unit-1", false));
        assertSame(replacement, current.jsonData);
        assertFalse(controller.tryReplaceShowingAd(showing, replacement, "unit-1", true));

        VideoAdRequest video = videoRequest();
        VideoAdObject videoAd = videoAd(video);
        videoAd.adUnit.id = "unit-2";
        video.setJsonData(pin);
        // The video handler applies the same pin rule: unit "unit-2" does not match "unit-1".
        assertFalse(videoManager.canCacheAd(video, videoAd));
        video.jsonQueue.add(pin);
        // Registers the shared network under "net-a" so the pin's status resolves to it.
        AdNetworkRegistry.networks.put("net-a", network);
        network.setVideoShowing(true);
        assertTrue(videoController.isRequestShowing(video, 0));
    }

    @Test
    public void viewAdsShowOnResumeForgetDestroyedActivitiesAndReadTheirRefreshPeriod() throws Exception {
        ViewAdController ads = MrecAdHolder.getController();
        AdController2<ViewAdRequest, ViewAdObject> views = ads.getAdController();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // With auto request off, a resume adds no show; turning it on makes the same resume add
        // one.
        ads.isAutoRequest = false;
        int shows = views.shows.size();
        ads.onActivityStateChanged(activity, AppState.Resumed);
        assertEquals(shows, views.shows.size());
        ads.isAutoRequest = true;
        ads.onActivityStateChanged(activity, AppState.Resumed);
        assertEquals(shows + 1, views.shows.size());

        // A destroyed activity's entry is removed from the map, here leaving it empty.
        views.activityMap.put(new WeakReference<>(activity), null);
        ads.onActivityStateChanged(activity, AppState.Destroyed);
        assertTrue(views.activityMap.isEmpty());

        // refresh_period is given in seconds and stored as 30000 ms; a config without the key
        // keeps the earlier value.
        ads.onConfigLoaded(new JSONObject().put("refresh_period", 30));
        ads.onConfigLoaded(new JSONObject());
        assertEquals(30000, views.refreshPeriod);
    }

    @Test
    public void nativeAdsAreToppedUpAndReportedOncePerBatch() {
        List<String> calls = new ArrayList<>();
        NativeAdBox.listener = new NativeCallbacks() {
            public void onNativeLoaded() { calls.add("loaded"); }
            public void onNativeFailedToLoad() { calls.add("failed"); }
            public void onNativeShown(NativeAd ad) { calls.add("shown"); }
            public void onNativeShowFailed(NativeAd ad) { calls.add("showFailed"); }
            public void onNativeClicked(NativeAd ad) { calls.add("clicked"); }
            public void onNativeExpired() { calls.add("expired"); }
        };
        NativeAdBox box = new NativeAdBox();
        NativeAdRequest request = new NativeAdRequest();
        NativeAdObject response = new NativeAdObject(request, null);
        NativeAd cheap = new NativeAd(false, 1.0);
        NativeAd dear = new NativeAd(true, 3.0);
        response.ads = new ArrayList<>(Arrays.asList(cheap, dear));
        // Two loads and a failure of the same batch report "loaded" once between them.
        box.onLoaded(request, response);
        box.onLoaded(request, response);
        box.onLoadFailed(request, response);
        // The ad built with true and ECPM 3.0 is ordered ahead of the one with 1.0.
        assertSame(dear, box.ads.get(0));

        // Removes entries 1 and 2, so requestAds issues one more load to top the box up.
        box.ads.subList(1, 3).clear();
        int loads = Native.getInstance().loads;
        box.requestAds(true);
        assertEquals(1, Native.requestCount);
        assertEquals(loads + 1, Native.getInstance().loads);

        // This load empties the box; the later load reports "loaded" again, and the expiry adds no
        // call.
        box.loadAds(true, false, false);
        assertTrue(box.ads.isEmpty());
        box.onLoaded(request, response);
        box.onExpired(request, response);
        assertEquals(Arrays.asList("loaded", "loaded"), calls);
    }

    @Test
    public void mrecEventsReachTheCallbacksWhenSet() {
        List<String> calls = new ArrayList<>();
        MrecEventListener listener = new MrecEventListener();
        NativeAdObject ad = new NativeAdObject(new NativeAdRequest(), null);
        ad.adUnit.precache = true;
        // Shown before any callbacks are set records nothing.
        listener.onShown(null, ad, null);
        listener.callbacks = new MrecCallbacks() {
            public void onMrecLoaded(boolean isPrecache) { calls.add("loaded " + isPrecache); }
            public void onMrecFailedToLoad() { calls.add("failed"); }
            public void onMrecShown() { calls.add("shown"); }
            public void onMrecShowFailed() { calls.add("showFailed"); }
            public void onMrecClicked() { calls.add("clicked"); }
            public void onMrecExpired() { calls.add("expired"); }
        };
        // Each event reaches its own callback in order; the loaded callback gets the unit's
        // precache flag, here true.
        listener.onLoaded(null, ad);
        listener.onShown(null, ad, null);
        listener.onClicked(null, ad, null);
        listener.onShowFailed(null, ad, null);
        listener.onExpired(null, ad);
        listener.onLoadFailed(null, ad);
        assertEquals(Arrays.asList("loaded true", "shown", "clicked", "showFailed", "expired", "failed"), calls);
    }

    @Test
    public void aLoadedVastIsHandedToTheControllerAndAFailureEndsTheLoad() {
        VideoAdController video = new VideoAdController();
        VastLoadListener listener = new VastLoadListener(video);
        VastRequest vast = new VastRequest();
        Uri uri = Uri.parse("file:///ad.mp4");
        // The loaded VAST request is stored on the controller and, with the media URI, in its show
        // parameters.
        listener.onVastLoaded(uri, vast);
        assertSame(vast, video.vastRequest);
        assertSame(vast, video.showParams.vastRequest);
        assertSame(uri, video.showParams.uri);
        video.loading = true;
        // A failure sets state to 1 and clears the loading flag.
        listener.onVastFailed();
        assertEquals(1, video.state);
        assertFalse(video.loading);
    }

    @Test
    public void theVolumeButtonMutesAndUnmutesOnlyWithVolumeControl() {
        VideoAdController video = new VideoAdController();
        VolumeToggleClickListener toggle = new VolumeToggleClickListener(video);
        // Each click flips muted and sets the player volume to 0 or 1 to match; with volumeControl
        // off, a click leaves the state unchanged.
        toggle.onClick(null);
        assertTrue(video.muted);
        assertEquals(0f, video.player.volume, 0);
        toggle.onClick(null);
        assertFalse(video.muted);
        assertEquals(1f, video.player.volume, 0);
        video.volumeControl = false;
        toggle.onClick(null);
        assertFalse(video.muted);
    }
}
