/*
 * Clears a destroyed activity from the shared ContextProvider, both its current-activity field
 * and, when the state holds that activity, the state, which stays Resumed or Paused but with a
 * null activity.
 */
package com.appodeal.ads.context

import android.app.Activity
import com.appodeal.ads.modules.common.internal.log.logInternal

internal class ActivityDestroyedHandler(@JvmField val provider: ContextProvider) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        logInternal("ContextProvider", "${provider.state.value::class.simpleName}. Activity is destroyed: $activity")
        if (provider.currentActivity == activity) {
            provider.currentActivity = null
        }
        // This runs after the equality check, so it also drops a current activity that is already
        // destroyed even when another activity was passed in.
        if (provider.currentActivity?.isDestroyed == true) {
            provider.currentActivity = null
        }
        when (provider.state.value.activity) {
            activity -> when (provider.state.value) {
                is State.Resumed -> provider.state.value = State.Resumed(activity = null)
                is State.Paused -> provider.state.value = State.Paused(activity = null)
            }
            else -> {}
        }
    }
}
