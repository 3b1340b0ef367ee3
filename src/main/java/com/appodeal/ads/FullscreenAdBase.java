/*
 * Common base for fullscreen ad objects that forwards the request, network and load params to
 * AdObject, with a fixed value of 10000 as the fourth argument.
 */
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

/**
 * A base class for fullscreen ad objects hierarchy.
 */
public abstract class FullscreenAdBase<AdRequestType extends AdRequest, UnifiedAdType extends UnifiedFullscreenAd, UnifiedAdParamsType extends UnifiedFullscreenAdParams, UnifiedAdCallbackType extends UnifiedFullscreenAdCallback>
        extends AdObject<AdRequestType, UnifiedAdType, UnifiedAdParamsType, UnifiedAdCallbackType> {

    public FullscreenAdBase(AdRequest adRequest, AdNetwork adNetwork, AdLoadParams AdLoadParams) {
        // Every subclass inherits the same 10000, since this constructor takes no parameter for
        // it.
        super(adRequest, adNetwork, AdLoadParams, 10000);
    }
}
