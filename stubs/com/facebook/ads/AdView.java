// Stand-in for the Facebook Audience Network SDK's banner view, an ad service not rebuilt here:
// only its load settings builder.
package com.facebook.ads;

public class AdView {
    public static final class AdViewLoadConfigBuilder implements Ad.LoadConfigBuilder {
        private String bid;

        public Ad.LoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        @Override
        public Ad.LoadAdConfig build() {
            return new Ad.LoadAdConfig(bid);
        }
    }
}
