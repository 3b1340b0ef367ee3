// Stand-in for the Appodeal SDK's ad object, one network's ad of a request in an ad service not
// rebuilt here: it keeps its unit, state and times as the SDK's display pieces set them.
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.utils.campaign_frequency.Campaign;
import java.util.ArrayList;
import java.util.List;

public class AdObject<AdRequestType extends AdRequest, UnifiedAdType extends UnifiedAd, UnifiedAdParamsType, UnifiedAdCallbackType> {
    public final AdRequestType request;
    public final AdNetwork network;
    public final AdLoadParams loadParams;
    public final int timeout;
    public AdUnit adUnit = new AdUnit();
    public String networkName;
    public UnifiedAdType unifiedAd;
    public ExchangeAd exchangeAd;
    public Campaign campaign;
    public long showTime, clickTime, finishTime;
    public boolean lossNotified, released, selected, nativeAd;
    public int state = 1;
    public String placementId;
    public LoadingError loadError;
    public final List<String> keys = new ArrayList<>();

    public AdObject(AdRequest request, AdNetwork network, AdLoadParams loadParams, int timeout) {
        this.request = (AdRequestType) request;
        this.network = network;
        this.loadParams = loadParams;
        this.timeout = timeout;
        this.networkName = network == null ? null : network.getName();
    }

    public boolean isNative() {
        return nativeAd;
    }

    public void setPlacementId(String id) {
        placementId = id;
    }

    public void setLoadError(LoadingError error) {
        loadError = error;
    }

    public void release() {
        released = true;
    }

    public void select() {
        selected = true;
    }
}
