// Stand-ins for Appodeal SDK internals that its service factory, activity tracking and network
// pieces hand on: the parts of its request service manager, the activity tracker, ad networks and
// initialization listeners of an ad service not rebuilt here. They keep what they are given.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.context.ContextProvider
import com.appodeal.ads.initializing.AdNetworkInitializer
import com.appodeal.ads.modules.common.internal.log.logInternal
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.networking.usecases.NetworkRequestUseCase
import com.appodeal.ads.services.ServicesSolution
import com.appodeal.ads.utils.EventsTracker
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

interface Starter {
    fun start()
}

class ActivityTracker(@JvmField val scope: CoroutineScope, @JvmField val contextHolder: ContextProvider)

/** Logs each activity that comes to the top. */
class TopActivityAction(completion: Continuation<*>?) : suspend (Activity?) -> Unit {
    override suspend fun invoke(activity: Activity?) = logInternal("ActivityTracker", "Top activity: $activity")
}

object SdkCore

object SettingsHolder

class LocalDataSource

class DataRepository(@JvmField val source: LocalDataSource)

class ContextObserver(@JvmField val contextHolder: ContextProvider)

class RequestServiceManager(
    @JvmField val useCase: NetworkRequestUseCase,
    @JvmField val solution: ServicesSolution.ListTransformer,
    @JvmField val repository: DataRepository,
    @JvmField val networkInitializer: AdNetworkInitializer,
    @JvmField val contextObserver: ContextObserver,
    @JvmField val eventTracker: EventsTracker,
    @JvmField val starter: Starter,
    @JvmField val settings: SettingsHolder,
)

class PurchaseValidationHandler

class JsonPayload(@JvmField val json: JSONObject)

/** The SDK's start-up work; no ad network is bundled here to start. */
open class AppInitializer {
    open fun initialize(context: Context) = logInternal("AppInitializer", "Initialized with $context")
}

interface NetworkInitializationListener {
    fun onInitializationFailed(loadingError: LoadingError)

    fun onInitializationFinished(result: Any?)
}

class AdNetwork(private val name: String) {
    fun getName() = name

    /** Whether this network has a rewarded or a video ad on screen. */
    var isRewardedShowing = false
    var isVideoShowing = false
}

object TextFormatter {
    /** The name with its first letter in capitals. */
    @JvmStatic
    fun formatName(name: String) = name.replaceFirstChar { it.uppercaseChar() }
}
