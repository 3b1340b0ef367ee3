// Stand-in for the Appodeal SDK's ad request, one waterfall of an ad service not rebuilt here: it
// keeps the state and queues the SDK's display and controller pieces read and set.
package com.appodeal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class AdRequest<AdObjectType extends AdObject> {
    public boolean shown, started, hasFullAd, hasPrecacheAd, clicked, closed, finished, released, loading,
            preloadStarted, isPrecache, loaded;
    public long showTime, clickTime, finishTime;
    public double currentEcpm;
    public AdRequest nextRequest;
    public JSONObject pendingJson;
    public JSONObject jsonData;
    public final List<JSONObject> jsonQueue = new ArrayList<>();
    public final List<JSONObject> precacheQueue = new ArrayList<>();
    public AdObjectType selectedAd;
    public AdObjectType pendingAd;
    public final List<AdObjectType> candidates = new ArrayList<>();
    public final List<String> networkNames = new ArrayList<>();
    public final Map<String, AdObjectType> keyedAds = new HashMap<>();
    public final List<AdObjectType> loadedAds = new ArrayList<>();
    public final List<AdObjectType> pendingAds = new ArrayList<>();
    public final AdCache<AdObjectType> cache = new AdCache<>();

    /** Sets whether the request is loaded; the first argument says whether it is still loading. */
    public boolean isLoaded(boolean loading, boolean loaded) {
        this.loading = loading;
        this.loaded = loaded;
        return loaded;
    }

    public void onShown(AdObject ad) {
        loadedAds.remove(ad);
    }

    public boolean isExhausted() {
        return jsonQueue.isEmpty() && precacheQueue.isEmpty();
    }

    public void setPendingAd(AdObjectType ad) {
        pendingAd = ad;
    }

    public void setJsonData(JSONObject json) {
        jsonData = json;
    }

    /** The queued JSON entry at the index, or null past the end. */
    public JSONObject getRequestAt(int index) {
        return index < jsonQueue.size() ? jsonQueue.get(index) : null;
    }

    public boolean isFinished() {
        return finished;
    }

    public void removeKey(String id) {
        keyedAds.remove(id);
    }

    public void release() {
        released = true;
    }

    public void reset() {
        selectedAd = null;
        hasFullAd = false;
        hasPrecacheAd = false;
    }

    public void clearLoaded() {
        loadedAds.clear();
    }

    public boolean isFull() {
        return hasFullAd;
    }

    public boolean isAvailable() {
        return !released && (hasFullAd || hasPrecacheAd);
    }

    /** The best-priced loaded ad. */
    public static final class AdCache<T extends AdObject> {
        public T cachedAd;

        public void update(AdRequest request, T ad) {
            if (cachedAd == null || cachedAd.adUnit.getEcpm() < ad.adUnit.getEcpm()) cachedAd = ad;
        }
    }
}
