// Stand-ins for the Appodeal SDK's adapter-facing ad types: a network adapter's ad, which counts the
// calls the SDK makes on it, and the fullscreen ad, its params and callback.
package com.appodeal.ads.unified

open class UnifiedAd {
    @JvmField
    val calls = mutableListOf<String>()

    fun onShow() { calls += "show" }
    fun onClicked() { calls += "click" }
    fun onHide() { calls += "hide" }
    fun onFinished() { calls += "finish" }
    fun onLoaded() { calls += "load" }
    fun onMediationLoss(network: String?, ecpm: Double) { calls += "loss $network $ecpm" }
}

open class UnifiedFullscreenAd : UnifiedAd()

open class UnifiedFullscreenAdParams

open class UnifiedFullscreenAdCallback

interface UnifiedAdCallbackClickTrackListener {
    fun onTrackError()
}
