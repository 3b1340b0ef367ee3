/*
 * Keeps a sorted pool of loaded native ads and forwards ad events to one static NativeCallbacks
 * listener. loadAds either clears the pool and forces a fresh load through the Native controller,
 * or tops the pool up through requestAds. requestAds asks for as many ads as the count limit
 * leaves free once precached ads are left out. onLoaded adds and sorts the new ads, then asks for
 * more while its request is unfinished. The loaded and failed flags keep each of those callbacks
 * to one report until they are reset, and changes to the list lock on the list itself.
 */
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.modules.common.internal.LogConstants;
import com.appodeal.ads.utils.AdComparator;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class NativeAdBox extends AdEvents.Listener {
    /**
     * Static, so a single listener gets the events of every instance; each callback checks it for
     * null first.
     */
    public static NativeCallbacks listener;
    /**
     * Most non-precached ads the pool should hold; each request replaces it with a positive count
     * limit from AdSettings.
     */
    public int countLimit = 2;
    /**
     * Stays true once the loaded callback has fired, until loadAds resets it for an empty or
     * destroyed pool.
     */
    public boolean loaded = false;
    /**
     * Marks that a failure was reported, so it is reported only once per cycle.
     */
    public boolean failed = false;
    public final ArrayList ads = new ArrayList();

    public final void loadAds(boolean destroy, boolean show, boolean precache) {
        synchronized (this.ads) {
            // An empty list, or one that destroy clears, resets both flags, so the next load can
            // report loaded or failed again.
            if (destroy || this.ads.size() == 0) {
                this.failed = false;
                this.loaded = false;
            }
            if (destroy) {
                this.ads.clear();
                // The forced load carries the caller's show and precache choices.
                AdController adProvider = Native.getInstance();
                Context applicationContext = ContextProvider.INSTANCE.context;
                Native.NativeAdParams params = new Native.NativeAdParams();
                params.forced = true;
                params.show = show;
                params.precache = precache;
                adProvider.load(applicationContext, params);
            } else {
                requestAds(true);
            }
        }
    }

    public final void requestAds(boolean refetch) {
        synchronized (this.ads) {
            AdController adProvider = Native.getInstance();
            // Without refetch, a request is made only when the Native controller sets
            // needsRequest.
            if (refetch || adProvider.needsRequest) {
                int i = AdSettings.instance.countLimit;
                // A zero or negative setting keeps the current limit.
                if (i > 0 && i != this.countLimit) {
                    this.countLimit = i;
                }
                int limit = this.countLimit;
                int size = this.ads.size();
                // Precached ads do not count against the limit
                int precached;
                synchronized (this.ads) {
                    precached = 0;
                    for (NativeAd ad : (ArrayList<NativeAd>) this.ads) {
                        if (ad.isPrecache()) {
                            precached++;
                        }
                    }
                }
                // Free slots: with a limit of 2 and three ads held, two of them precached, 2 - (3
                // - 2) = 1 more ad is requested.
                i = limit - (size - precached);
                if (i > 0) {
                    // The free-slot count goes to Native as the number of ads to request; a load
                    // starts only when there is no current request or it is not available.
                    Native.requestCount = i;
                    AdRequest request = (NativeAdRequest) adProvider.getCurrentAdObject();
                    if (request == null || !request.isAvailable()) {
                        Native.getInstance().requestLoad(ContextProvider.INSTANCE.context);
                    }
                } else if (!this.loaded) {
                    this.loaded = true;
                    if (listener != null) {
                        listener.onNativeLoaded();
                    }
                }
            }
        }
    }

    @Override
    public final void onLoaded(AdRequest adRequest, AdObject adObject) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        ArrayList newAds = ((NativeAdObject) adObject).ads;
        // A null ad list counts as empty, so the loaded report still fires.
        if (newAds == null) {
            newAds = new ArrayList();
        }
        synchronized (this.ads) {
            this.ads.addAll(newAds);
            // The whole pool is sorted again after every batch, using AdComparator(1).
            Collections.sort(this.ads, new AdComparator(1));
        }
        if (!this.loaded) {
            this.loaded = true;
            Log.log("NativeAdBox", LogConstants.EVENT_NOTIFY_LOADED, String.format(Locale.ENGLISH, "available count of Native Ads: %d", Integer.valueOf(this.ads.size())));
            if (listener != null) {
                listener.onNativeLoaded();
            }
        }
        // While the request is unfinished, requestAds(false) asks for more, but only if
        // needsRequest is set.
        if (!request.finished) {
            requestAds(false);
        }
    }

    @Override
    public final void onClicked(AdRequest adRequest, AdObject adObject, Object ad) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        NativeAdObject response = (NativeAdObject) adObject;
        NativeAd nativeAd = (NativeAd) ad;
        Log.log("Native", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);
        if (listener != null) {
            listener.onNativeClicked(nativeAd);
        }
    }

    @Override
    public final void onLoadFailed(AdRequest adRequest, AdObject adObject) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        NativeAdObject response = (NativeAdObject) adObject;
        // A failure is reported only before any success, and only once until loadAds resets the
        // flags.
        if (!this.loaded && !this.failed) {
            this.failed = true;
            Log.log("Native", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
            if (listener != null) {
                listener.onNativeFailedToLoad();
            }
        }
    }

    @Override
    public final void onShowFailed(AdRequest adRequest, AdObject adObject, Object ad) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        NativeAdObject response = (NativeAdObject) adObject;
        NativeAd nativeAd = (NativeAd) ad;
        Log.log("Native", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);
        if (listener != null) {
            listener.onNativeShowFailed(nativeAd);
        }
    }

    @Override
    public final void onExpired(AdRequest adRequest, AdObject adObject) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        NativeAdObject response = (NativeAdObject) adObject;
        // An expiry reaches the listener only when the pool holds no ads.
        if (this.ads.size() == 0) {
            Log.log("Native", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);
            if (listener != null) {
                listener.onNativeExpired();
            }
        }
    }

    @Override
    public final void onShown(AdRequest adRequest, AdObject adObject, Object ad) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        NativeAdObject response = (NativeAdObject) adObject;
        NativeAd nativeAd = (NativeAd) ad;
        Log.log("Native", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
        if (listener != null) {
            listener.onNativeShown(nativeAd);
        }
    }
}
