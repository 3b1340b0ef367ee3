// Stand-ins for the Appodeal SDK's per-type ad pieces that its display managers and controllers
// name: the native and interstitial controllers, the banner and MREC ones over AdControllerBase, the rewarded and video requests and
// ad objects, the video loader, settings and statistics, and the public callbacks. The SDK is an ad
// service not rebuilt here: controllers load nothing and these keep or count what they are given.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.segments.PlacementRegistry
import com.appodeal.ads.unified.UnifiedFullscreenAd
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import com.appodeal.ads.unified.UnifiedFullscreenAdParams
import com.ralrero.iab.vast.VastRequest
import java.lang.ref.WeakReference

object Native {
    @JvmField
    var requestCount = 0

    private val controller = AdController<NativeAdObject, NativeAdRequest, NativeAdParams>(AdNetworkRegistry, AdType.Native, PlacementRegistry.get("default"))

    @JvmStatic
    fun getInstance() = controller

    interface Manager

    class NativeAdParams : AdParams<NativeAdParams>("native", "debug_native") {
        @JvmField var forced = false
        @JvmField var show = false
        @JvmField var precache = false
    }
}

object InterstitialAdHolder {
    private val controller = AdController<AdObject<*, *, *, *>, AdRequest<*>, AdParams<*>>(AdNetworkRegistry, AdType.Interstitial, PlacementRegistry.get("default"))

    @JvmStatic
    fun getController() = controller
}

object BannerAdHolder {
    private val controller = ViewAdController(AdType.Banner, "banner")

    @JvmStatic
    fun getController() = controller
}

object MrecAdHolder {
    private val controller = ViewAdController(AdType.Mrec, "mrec")

    @JvmStatic
    fun getController() = controller
}

/** The controller of one type of ads shown in views, banners or MRECs. */
class ViewAdController(adType: AdType, private val name: String) :
    AdControllerBase<ViewAdObject, ViewAdRequest, ViewAdParams>(AdNetworkRegistry, adType) {
    private val views = AdController2<ViewAdRequest, ViewAdObject>()

    override fun getRequestParams() = ViewAdParams(name)

    override fun getAdController() = views
}

class ViewAdParams(name: String) : AdParams<ViewAdParams>(name, "debug_$name")

class ViewAdRequest : AdRequest<ViewAdObject>()

class ViewAdObject(request: ViewAdRequest, network: AdNetwork?) :
    AdObject<ViewAdRequest, com.appodeal.ads.unified.UnifiedAd, Any, Any>(request, network, AdLoadParams(), 0)

class NativeAdRequest : AdRequest<NativeAdObject>()

class NativeAdObject(request: NativeAdRequest, network: AdNetwork?) :
    AdObject<NativeAdRequest, com.appodeal.ads.unified.UnifiedAd, Any, Any>(request, network, AdLoadParams(), 0) {
    @JvmField
    var ads: ArrayList<NativeAd>? = null
}

/** A loaded native ad, as the public callbacks hand it on. */
class NativeAd(private val precache: Boolean, @JvmField val ecpm: Double) {
    fun isPrecache() = precache
}

interface NativeCallbacks {
    fun onNativeLoaded()
    fun onNativeFailedToLoad()
    fun onNativeShown(ad: NativeAd)
    fun onNativeShowFailed(ad: NativeAd)
    fun onNativeClicked(ad: NativeAd)
    fun onNativeExpired()
}

interface MrecCallbacks {
    fun onMrecLoaded(isPrecache: Boolean)
    fun onMrecFailedToLoad()
    fun onMrecShown()
    fun onMrecShowFailed()
    fun onMrecClicked()
    fun onMrecExpired()
}

object AdSettings {
    @JvmField
    val instance = Settings()

    class Settings {
        @JvmField
        var countLimit = 0
    }
}

class RewardedAdRequest(@JvmField val params: RewardedVideoHolder.RewardedVideoRequest) : AdRequest<NetworkAd>()

class NetworkAd(request: RewardedAdRequest, network: AdNetwork?, params: AdLoadParams?) :
    FullscreenAdBase<RewardedAdRequest, UnifiedFullscreenAd, UnifiedFullscreenAdParams, UnifiedFullscreenAdCallback>(request, network, params)

class VideoAdRequest(@JvmField val params: VideoAdManager.DebugVideoAdType) : AdRequest<VideoAdObject>()

class VideoAdObject(request: VideoAdRequest, network: AdNetwork?, params: AdLoadParams?) :
    FullscreenAdBase<VideoAdRequest, UnifiedFullscreenAd, UnifiedFullscreenAdParams, UnifiedFullscreenAdCallback>(request, network, params)

class AdMap<K, V> : HashMap<K, V>()

/** Counts of shown and closed fullscreen ads. */
object AdStats {
    @JvmField var shown = 0
    @JvmField var closed = 0

    @JvmStatic
    fun recordShown() { shown++ }

    @JvmStatic
    fun recordClosed() { closed++ }
}

/** The rewarded ads' shared handler: whether to load another, and the ad on screen. */
class AdHandler : AdEvents.Listener() {
    @JvmField var attachedAd: AdObject<*, *, *, *>? = null
    @JvmField var currentRequest: AdRequest<*>? = null
    @JvmField var refill = true
    @JvmField var loads = 0

    fun shouldRefill() = refill

    fun getCurrentRequest() = currentRequest

    fun loadAd(context: Context) { loads++ }
}

class AdConfig {
    @JvmField var videoEnabled = true
    @JvmField val loader = VideoLoader()

    class VideoLoader : AdEvents.Listener() {
        @JvmField var videoShown = false
        @JvmField var loads = 0

        fun load(context: Context, params: AdParams<*>) { loads++ }
    }

    companion object {
        private val config = AdConfig()

        @JvmStatic
        fun getInstance() = config
    }
}

/** Shows the next video; the SDK's player is not rebuilt. */
class ShowAdRunnable : Runnable {
    override fun run() {}
}

class AppContextHolder

/** The banner-like ad views of one type per activity. */
open class AdController2<R, O> {
    @JvmField val activityMap = mutableMapOf<WeakReference<Activity>, Any?>()
    @JvmField var tag = "AdController"
    @JvmField var refreshPeriod = 15000
    @JvmField var pendingRequest: R? = null
    @JvmField var showable = true
    @JvmField val shows = mutableListOf<SegmentRequestResult>()
    private val cached = CachedAd()

    open fun canShow(activity: Activity) = showable

    open fun show(activity: Activity, result: SegmentRequestResult, controller: AdControllerBase<*, *, *>): Boolean {
        shows += result
        return true
    }

    open fun getPlacement(activity: Activity) = AppContextHolder()

    open fun getCachedAd(activity: Activity) = cached

    class CachedAd {
        @JvmField var holder: AppContextHolder? = null
    }

    companion object {
        @JvmStatic
        fun load(controller: AdController2<*, *>, activity: Activity, request: AdRequest<*>?, ad: AdObject<*, *, *, *>?,
                 holder: AppContextHolder?, settings: AppContextHolder?, provider: AdController<*, *, *>?, show: Boolean) {
            controller.activityMap[WeakReference(activity)] = ad
        }
    }
}

/** The VAST video player controller. */
open class VideoAdController {
    @JvmField var vastRequest: VastRequest? = null
    @JvmField val showParams = ShowParams()
    @JvmField var state = 0
    @JvmField var loading = false
    @JvmField var muted = false
    @JvmField var volumeControl = true
    @JvmField val player = Player()

    open fun processVast() { state = 2 }
    open fun finishLoad() {}
    open fun isVolumeControlAvailable() = volumeControl
    open fun isNative() = false

    class ShowParams {
        @JvmField var vastRequest: VastRequest? = null
        @JvmField var uri: Uri? = null
    }

    class Player {
        @JvmField var volume = 1f
        fun setVolume(left: Float, right: Float) { volume = left }
    }
}
