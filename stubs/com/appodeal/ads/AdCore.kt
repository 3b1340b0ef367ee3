// Stand-ins for the pieces of the Appodeal SDK's core that its display managers and controllers
// hand on to: event listeners and reports, tasks that call a manager's listener back on the main
// thread, statistics, load and show parameters, native, rewarded and video ad types and settings.
// The SDK is an ad service not rebuilt here: these keep or count what they are given.
package com.appodeal.ads

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import kotlinx.coroutines.CoroutineScope

interface RequestResultCallback {
    fun setRequestResult(result: RequestResult)
    fun setResultTime(time: Long)
}

class ExchangeAd {
    @JvmField var clicks = 0
    @JvmField var finishes = 0
    @JvmField var fills = 0
    fun trackClick() { clicks++ }
    fun trackFinish() { finishes++ }
    fun trackFill() { fills++ }
}

class AdLoadParams

class AdShowParams

object AdNetworkRegistry {
    @JvmField
    val networks = mutableMapOf<String, AdNetwork>()
}

object MainHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

/** Reports of an ad's life, and the listener a display manager calls back. */
object AdEvents {
    @JvmField
    val reports = mutableListOf<String>()

    @JvmStatic
    fun impression(context: Context, request: AdRequest<*>, ad: AdObject<*, *, *, *>, placementId: String?, fillRate: Double) {
        reports += "impression"
    }

    @JvmStatic
    fun click(context: Context, request: AdRequest<*>, ad: AdObject<*, *, *, *>, placementId: String?, fillRate: Double,
              listener: UnifiedAdCallbackClickTrackListener?) {
        reports += "click"
    }

    @JvmStatic
    fun finish(context: Context, request: AdRequest<*>, ad: AdObject<*, *, *, *>, placementId: String?, fillRate: Double) {
        reports += "finish"
    }

    @JvmStatic
    fun request(controller: AdController<*, *, *>, request: AdRequest<*>, ad: AdObject<*, *, *, *>?) {
        reports += "request"
    }

    /** Keeps the name of each event it is called back with. */
    open class Listener {
        @JvmField
        val received = mutableListOf<String>()

        open fun onLoaded(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?) { received += "loaded" }
        open fun onLoadFailed(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?) { received += "loadFailed" }
        open fun onExpired(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?) { received += "expired" }
        open fun onShown(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?, data: Any?) { received += "shown" }
        open fun onClicked(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?, data: Any?) { received += "clicked" }
        open fun onShowFailed(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?, data: Any?) { received += "showFailed" }
        open fun onFinished(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?, data: Any?) { received += "finished" }
        open fun onClosed(request: AdRequest<*>?, ad: AdObject<*, *, *, *>?) { received += "closed" }
    }
}

class AdShownTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?, private val p: AdShowParams?) :
    Runnable { override fun run() = m.host.onShown(r, a, p) }

class AdClickedTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?, private val p: AdShowParams?) :
    Runnable { override fun run() = m.host.onClicked(r, a, p) }

class AdShowFailedTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?, private val p: AdShowParams?) :
    Runnable { override fun run() = m.host.onShowFailed(r, a, p) }

class AdFinishedTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?, private val p: AdShowParams?) :
    Runnable { override fun run() = m.host.onFinished(r, a, p) }

class AdPreloadTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?) :
    Runnable { override fun run() = m.host.onLoaded(r, a) }

class AdLoadFailedTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?) :
    Runnable { override fun run() = m.host.onLoadFailed(r, a) }

class AdExpiredTask(private val m: AdManager<*, *, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?) :
    Runnable { override fun run() = m.host.onExpired(r, a) }

class AdClosedTask(private val m: AbstractAdDisplayer<*, *>, private val r: AdRequest<*>?, private val a: AdObject<*, *, *, *>?) :
    Runnable { override fun run() = m.host.onClosed(r, a) }

/** The session's loads, impressions and clicks. */
class SessionStatistics {
    @JvmField
    val records = mutableListOf<String>()

    fun getScope(): CoroutineScope = SessionStore.lazyScope.value

    fun networkNames(adType: AdType, ecpm: Double, finished: Boolean) {
        records += "request $adType"
    }

    fun trackLoad(adType: AdType, ecpm: Double, network: String?, adUnit: String?, loaded: Boolean, code: Int) {
        records += "load $network $ecpm $loaded"
    }
}

class ImpressionTrackBlock(private val network: String?, private val adType: AdType, private val adUnit: String?, private val ecpm: Double,
                           completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionStore.getStatistics().records += "impression $network $ecpm"
    }
}

class ClickTrackBlock(private val statistics: SessionStatistics, private val adType: AdType, private val network: String?,
                      private val adUnit: String?, private val ecpm: Double, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        statistics.records += "click $network $ecpm"
    }
}

class PreferencesStore(@JvmField val preferences: SharedPreferences) {
    companion object {
        @JvmStatic
        fun get(context: Context, name: String) = PreferencesStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}

object InlineAds {
    interface Manager
}
