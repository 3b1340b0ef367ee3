package com.facebook.ads;

public final class RewardedInterstitialShowConfigs {
    /**
     * Static pass-through to build, typed as the base ShowAdConfig.
     */
    public static FullScreenAd.ShowAdConfig build(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder rewardedInterstitialAdShowConfigBuilder) {
        return rewardedInterstitialAdShowConfigBuilder.build();
    }
}
