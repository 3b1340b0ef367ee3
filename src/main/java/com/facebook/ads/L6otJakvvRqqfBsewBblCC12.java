package com.facebook.ads;

public final class L6otJakvvRqqfBsewBblCC12 {
    /**
     * Static pass-through to build, typed as the base ShowAdConfig.
     */
    public static FullScreenAd.ShowAdConfig P02FdWW3iB9fVJV6(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder rewardedInterstitialAdShowConfigBuilder) {
        return rewardedInterstitialAdShowConfigBuilder.build();
    }
}
