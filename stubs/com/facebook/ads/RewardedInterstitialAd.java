// Stand-in for the Facebook Audience Network SDK's rewarded interstitial: its show settings builder.
package com.facebook.ads;

public class RewardedInterstitialAd implements FullScreenAd {
    public static final class RewardedInterstitialAdShowConfigBuilder {
        public FullScreenAd.ShowAdConfig build() {
            return new FullScreenAd.ShowAdConfig();
        }
    }
}
