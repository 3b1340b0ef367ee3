// Stand-in for the Facebook Audience Network SDK's full-screen ads: their show settings.
package com.facebook.ads;

public interface FullScreenAd {
    class ShowAdConfig {
    }
}
