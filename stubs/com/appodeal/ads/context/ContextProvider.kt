// Stand-in for the Appodeal SDK's context holder: the application context, the current activity
// and its state, and the stream of resumed activities.
package com.appodeal.ads.context

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

object ContextProvider {
    @JvmField
    var context: Context? = null

    @JvmField
    var currentActivity: Activity? = null

    @JvmField
    val state = MutableStateFlow<State>(State.Paused(null))

    @JvmField
    val activityFlow = MutableStateFlow<Activity?>(null)
}

sealed class State(val activity: Activity?) {
    class Resumed(activity: Activity?) : State(activity)
    class Paused(activity: Activity?) : State(activity)
}
