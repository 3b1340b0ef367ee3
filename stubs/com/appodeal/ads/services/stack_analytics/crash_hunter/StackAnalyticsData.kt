// Stand-in for the Appodeal SDK's os section builder of its stack-analytics request JSON.
package com.appodeal.ads.services.stack_analytics.crash_hunter

import android.os.Build
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder
import com.appodeal.ads.services.stack_analytics.StackAnalyticsParams

class StackAnalyticsData(private val params: StackAnalyticsParams, private val kind: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.hasValue("name", "Android")
        builder.hasValue("version", Build.VERSION.RELEASE)
        builder.hasValue("api_level", Build.VERSION.SDK_INT)
    }
}
