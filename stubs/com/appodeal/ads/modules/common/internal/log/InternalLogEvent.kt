// Stand-in for the Appodeal SDK's internal log event and log function.
package com.appodeal.ads.modules.common.internal.log

class InternalLogEvent(
    val key: String,
    val event: String,
    val message: String?,
    val logLevel: String,
    val sessionUuid: String?,
    val sessionUptime: Long,
)

/** Prints an SDK-internal log line. */
fun logInternal(tag: String, message: String) {
    android.util.Log.d(tag, message)
}
