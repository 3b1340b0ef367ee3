package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

/**
 * Static pass-throughs to the builder's build and withBid, each carrying Benchmark timing
 * limits.
 */
public final class AdViewLoadConfigs {
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig build(AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder) {
        return adViewLoadConfigBuilder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder withBid(AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder, String bid) {
        return adViewLoadConfigBuilder.withBid(bid);
    }
}
