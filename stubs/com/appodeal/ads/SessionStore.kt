// Stand-ins for the Appodeal SDK's session state, statistics and request data, the core of an ad
// service not rebuilt here.
package com.appodeal.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.ServicesRegistry
import com.appodeal.ads.networking.binders.RequestBinder
import com.appodeal.consent.Consent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

object SessionStore {
    @JvmField
    val callbacks = mutableListOf<ApdInitializationCallback>()

    @JvmField
    var initialized = false

    @JvmField
    var initializing = false

    @JvmField
    val servicesErrors = mutableListOf<ApdInitializationError>()

    /** Whether initialization has finished. */
    @JvmField
    val callback = MutableStateFlow(false)

    @JvmField
    val controllers = MutableStateFlow<List<AdController<*, *, *>>>(emptyList())

    @JvmField
    var adTypes = 0

    fun setAdTypes(adTypes: Int, autoCache: Boolean) {
        this.adTypes = adTypes
    }

    /** The SDK's test activity is not rebuilt; the request is logged. */
    fun startTestActivity(activity: Activity?) {
        android.util.Log.d("Appodeal", "Test activity requested from $activity")
    }

    fun clear(store: MutableList<JSONObject>) = store.clear()

    @JvmField
    val lazyScope = lazy { CoroutineScope(Dispatchers.Default) }

    private val statistics = SessionStatistics()

    @JvmStatic
    fun getStatistics() = statistics

    @JvmField
    var active = false

    @JvmStatic
    fun isActive() = active
}

class SessionManager {
    @JvmField
    val store = mutableListOf<JSONObject>()
}

class NetworkRequest

object AdTypeMask {
    fun of(controller: AdController<*, *, *>): Int = when (controller.adType) {
        AdType.Interstitial -> Appodeal.INTERSTITIAL
        AdType.Video -> 2
        AdType.Rewarded -> Appodeal.REWARDED_VIDEO
        AdType.Banner -> Appodeal.BANNER
        AdType.Mrec -> 256
        AdType.Native -> 512
    }
}

class RequestData(private val kind: Int) {
    var adRequest: AdRequest<*>? = null
    var controller: AdController<*, *, *>? = null
    var adRequestParams: AdParams<*>? = null

    @JvmField
    val binders = mutableListOf<RequestBinder>()

    fun addBinders(vararg binders: RequestBinder) {
        this.binders += binders
    }
}

/** No analytics service is bundled here, so none fails to start. */
class ServicesInitializer {
    suspend fun initialize(
        application: Application,
        appKey: String,
        consent: Consent,
        hasConsent: Boolean?,
        registry: ServicesRegistry,
    ): Result<List<ApdInitializationError>> = Result.success(emptyList())
}
