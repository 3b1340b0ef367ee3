// Stand-in for the Appodeal SDK's ad types.
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType(val displayName: String) {
    Interstitial("Interstitial"),
    Video("Video"),
    Rewarded("Rewarded video"),
    Banner("Banner"),
    Mrec("MREC"),
    Native("Native"),
}
