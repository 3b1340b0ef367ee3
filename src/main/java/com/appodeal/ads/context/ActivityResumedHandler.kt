/*
 * Records a resumed activity as the provider's current activity and publishes it on activityFlow.
 */
package com.appodeal.ads.context

import android.app.Activity
import com.appodeal.ads.modules.common.internal.log.logInternal

internal class ActivityResumedHandler(@JvmField val provider: ContextProvider) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        logInternal("ContextProvider", "${provider.state.value::class.simpleName} Resumed Activity updated: $activity")
        provider.currentActivity = activity
        provider.activityFlow.value = activity
        // The state is replaced only when it is already Resumed, so a Paused state keeps its
        // previous activity.
        when (provider.state.value) {
            is State.Resumed -> provider.state.value = State.Resumed(activity = activity)
            is State.Paused -> {}
        }
    }
}
