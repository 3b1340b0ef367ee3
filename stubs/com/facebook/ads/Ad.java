// Stand-in for the Facebook Audience Network SDK, an ad service not rebuilt here: the load
// settings of an ad, under the names the app's files use.
package com.facebook.ads;

public interface Ad {
    interface LoadConfigBuilder {
        LoadAdConfig build();
    }

    /** Load settings: the bid to load the ad for, if any. */
    final class LoadAdConfig {
        public final String bid;

        public LoadAdConfig(String bid) {
            this.bid = bid;
        }
    }
}
