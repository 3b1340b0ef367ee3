// Stand-in for the Appodeal SDK's watcher of ad types waiting to be shown.
package com.appodeal.ads.utils

import com.appodeal.ads.modules.common.internal.adtype.AdType

object AdShowWatcher {
    @JvmField
    val pendingAdTypes = mutableSetOf<AdType>()
}
