/*
 * Connects a generic ad controller to a second controller, returned by getAdController, which
 * holds the per-activity ad map, the placement lookup and the refresh period. Activity lifecycle
 * events drive an automatic show on resume and removal of the activity's map entry on destroy.
 * showCurrent tries the ad cached for the current activity first and falls back to the parent's
 * showCurrent. Loading uses the subclass's request params, and loaded config can update the second
 * controller's refresh period.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.segments.PlacementRegistry;
import com.appodeal.ads.utils.ActivityFilter;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.app.AppState;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class AdControllerBase<AdObjectType extends AdObject<AdRequestType, ?, ?, ?>, AdRequestType extends AdRequest<AdObjectType>, RequestParamsType extends AdParams<RequestParamsType>>
        extends AdController<AdObjectType, AdRequestType, RequestParamsType> {

    public AdControllerBase(AdNetworkRegistry adNetworks, AdType adType) {
        // Every controller of this kind starts with the placement registered under "default".
        super(adNetworks, adType, PlacementRegistry.get("default"));
    }

    @Override
    public final void onActivityStateChanged(Activity activity, AppState state) {
        AdController2<AdRequestType, AdObjectType> adController = getAdController();
        // An automatic show happens only on resume, with auto requests on, for an activity that
        // ActivityFilter does not ignore and where the second controller reports it can show.
        if (state == AppState.Resumed && isAutoRequest && !ActivityFilter.isIgnored(activity) && adController.canShow(activity)) {
            adController.show(activity, new SegmentRequestResult(getSegment(), adController.getPlacement(activity), false, false), this);
        }
        if (state == AppState.Destroyed) {
            // Entries are keyed by weak references, so the activity is found by comparing each
            // referent; returning right after the remove drops at most one entry and stops
            // iterating the changed map.
            Iterator it = adController.activityMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((WeakReference) entry.getKey()).get() == activity) {
                    adController.activityMap.remove(entry.getKey());
                    Log.debug(adController.tag, "handleActivityDestroy", activity.toString());
                    return;
                }
            }
        }
    }

    @Override
    public final boolean isPrecacheEnabled() {
        // Precaching counts as enabled only while no current ad object exists, so a loaded ad
        // holds back further precache.
        return this.precacheEnabled && getCurrentAdObject() == null;
    }

    @Override
    public final void showCurrent() {
        // Nothing is shown when no activity is current.
        Activity activity = ContextProvider.INSTANCE.currentActivity;
        if (activity != null) {
            AdController2<AdRequestType, AdObjectType> adController = getAdController();
            boolean success = false;
            // If this holder is null or show returns false, the parent's showCurrent takes over.
            AppContextHolder contextHolder = adController.getCachedAd(activity).holder;
            if (contextHolder != null) {
                success = adController.show(activity, new SegmentRequestResult(getSegment(), contextHolder, false, false), this);
            }
            if (!success) {
                super.showCurrent();
            }
        }
    }

    public abstract RequestParamsType getRequestParams();

    @Override
    public final void onLoad(Context context) {
        this.load(context, getRequestParams());
    }

    public abstract AdController2<AdRequestType, AdObjectType> getAdController();

    @Override
    public final void onConfigLoaded(JSONObject jSONObject) {
        AdController2<AdRequestType, AdObjectType> adController = this.getAdController();
        if (jSONObject.has("refresh_period")) {
            // The config value is multiplied by 1000, so 30 becomes 30000; without the key, the
            // earlier period stays.
            adController.refreshPeriod = jSONObject.optInt("refresh_period") * 1000;
        }
    }
}
