// Stand-in for the Appodeal SDK's ad-type controller, the waterfall engine of an ad service not
// rebuilt here: it keeps its requests, settings and state as the SDK's pieces set them, hands
// itself to its display manager, and loads nothing; load and request calls are only counted.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.segments.Placement;
import com.appodeal.ads.utils.app.AppState;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class AdController<AdObjectType extends AdObject, AdRequestType extends AdRequest, RequestParamsType extends AdParams> {
    public final AdType adType;
    public final Placement segment;
    public final List<AdRequestType> requests = new ArrayList<>();
    /** The SDK's one registry of ad networks, which the video code reads as AdNetworkRegistry.networks. */
    public final Map<String, AdNetwork> adNetworks = AdNetworkRegistry.networks;
    public AdRequestType nextRequest;
    public AdRequestType currentRequest;
    public AdObjectType attachedAd;
    public boolean enabled;
    public boolean isReady;
    public boolean pending;
    public boolean initializing;
    public boolean started;
    public boolean canPreload = true;
    public boolean isAutoRequest;
    public boolean precacheEnabled;
    public boolean needsRequest;
    public boolean scheduled;
    public int limit = 5000;
    public double rateA = 2;
    public double rateB = 2;
    public float loadFactor = 1;
    public float ecpmFactor = 1;
    public int loads;
    public int refreshes;
    public final List<String> events = new ArrayList<>();

    public AdController(AdManager manager, AdType adType, Placement segment) {
        this.adType = adType;
        this.segment = segment;
        manager.requestManager = this;
    }

    public AdController(AdNetworkRegistry networks, AdType adType, Placement segment) {
        this.adType = adType;
        this.segment = segment;
    }

    /** An ad may be cached for a request that has not been shown yet. */
    public static boolean isCacheable(AdRequest request, AdObject ad) {
        return !request.shown;
    }

    public void setup(Context context) {
        enabled = true;
        isReady = true;
    }

    public boolean canRetry() {
        return true;
    }

    public void start() {
        started = true;
    }

    public void logEvent(String event, AdObject ad, Object error) {
        events.add(event);
    }

    public Placement getSegment() {
        return segment;
    }

    public double getFillRate() {
        return 0;
    }

    public void requestAds(AdRequestType request, int from, boolean precache, boolean loading) {
        loads++;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public AdRequestType getHeadRequest() {
        return nextRequest;
    }

    public void refresh(Context context) {
        refreshes++;
    }

    /** The head request, whose ad would be shown next. */
    public AdRequestType getCurrentAdObject() {
        return nextRequest;
    }

    public void showCurrent() {
    }

    public void showAd(Context context, AdParams params) {
    }

    public void load(Context context, RequestParamsType params) {
        loads++;
    }

    public void requestLoad(Context context) {
        loads++;
    }

    public void onActivityStateChanged(Activity activity, AppState state) {
    }

    public boolean isPrecacheEnabled() {
        return precacheEnabled;
    }

    public void onLoad(Context context) {
    }

    public void onConfigLoaded(JSONObject config) {
    }

    public String getDisabledKey() {
        return null;
    }

    public boolean isVideoEnabled() {
        return true;
    }

    public AdRequest createRequest(RequestParamsType params) {
        return null;
    }

    public AdObjectType createAdObject(AdRequestType request, AdNetwork network, AdLoadParams params) {
        return null;
    }

    public boolean tryReplaceShowingAd(AdNetwork network, JSONObject json, String status, boolean canLoadWithoutShowing) {
        return false;
    }

    public boolean isRequestShowing(AdRequestType request, int from) {
        return false;
    }
}
