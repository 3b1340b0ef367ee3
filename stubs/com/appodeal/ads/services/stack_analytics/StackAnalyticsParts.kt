// Stand-ins for Appodeal SDK stack-analytics internals: the debug switch of its log lines, the
// device section builders of its request JSON and the request that posts stored events to its
// analytics server, an ad service not rebuilt here: it keeps each batch it is given in `sent`.
package com.appodeal.ads.services.stack_analytics

import android.content.Context
import android.os.Build
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder
import com.appodeal.ads.services.stack_analytics.event_service.DimensionUtils

object StackAnalyticsService {
    @JvmField
    var isDebug = false
}

class DeviceInfoBuilder(private val kind: Int, private val params: StackAnalyticsParams, private val context: Context) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        val metrics = context.resources.displayMetrics
        builder.hasValue("manufacturer", Build.MANUFACTURER)
        builder.hasValue("model", Build.MODEL)
        builder.hasValue("width", metrics.widthPixels)
        builder.hasValue("height", metrics.heightPixels)
    }
}

object DeviceInfoFallback : (JsonObjectBuilder) -> Unit {
    @JvmField
    val instance = this

    override fun invoke(builder: JsonObjectBuilder) {
        builder.hasValue("model", Build.MODEL)
    }
}

object StackAnalyticsRequest {
    @JvmField
    val sent = mutableListOf<List<DimensionUtils>>()

    class Event(private val storeName: String, private val maxEvents: Int) {
        suspend fun send(context: Context, events: List<DimensionUtils>): Result<Unit> {
            sent += events.take(maxEvents)
            return Result.success(Unit)
        }
    }
}
