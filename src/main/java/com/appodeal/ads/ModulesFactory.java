/*
 * Zero-argument function that returns a list of the interstitial, native, banner, video, rewarded
 * video and MREC controllers, fetched from their holders on each call.
 */
package com.appodeal.ads;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModulesFactory extends Lambda implements Function0 {

    public static final ModulesFactory INSTANCE = new ModulesFactory();

    public ModulesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The returned list keeps this array's order of six controllers.
        return CollectionsKt.listOf(new AdController[]{InterstitialAdHolder.getController(), Native.getInstance(), BannerAdHolder.getController(), VideoAdManager.getVideoAdType(), RewardedVideoHolder.getRewardedController(), MrecAdHolder.getController()});
    }
}
