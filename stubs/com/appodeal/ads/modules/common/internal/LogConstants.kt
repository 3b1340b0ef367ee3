// Stand-in for the Appodeal SDK's log event names.
package com.appodeal.ads.modules.common.internal

object LogConstants {
    const val EVENT_NOTIFY_LOADED = "Loaded"
    const val EVENT_NOTIFY_LOAD_FAILED = "Load failed"
    const val EVENT_NOTIFY_SHOWN = "Shown"
    const val EVENT_NOTIFY_SHOW_FAILED = "Show failed"
    const val EVENT_NOTIFY_CLICKED = "Clicked"
    const val EVENT_NOTIFY_EXPIRED = "Expired"
}
