package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

/**
 * Static pass-throughs to the builder's build and withBid, each carrying Benchmark timing
 * limits.
 */
public final class KggCEQbJbjx9Xd9Fs {
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig P02FdWW3iB9fVJV6(AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder) {
        return adViewLoadConfigBuilder.build();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder Wr2h8HD23sF4zj6wHjEfO1S6s2(AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder, String bid) {
        return adViewLoadConfigBuilder.withBid(bid);
    }
}
