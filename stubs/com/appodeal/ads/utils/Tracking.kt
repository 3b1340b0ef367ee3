// Stand-ins for the Appodeal SDK's event tracking, ad expiry, show history, ad ordering, activity
// filter and VAST loader callback, parts of an ad service not rebuilt here. Tracked events, shown
// types and finished ads are kept; an ad's expiry task runs on the main thread at its expiry time.
package com.appodeal.ads.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.appodeal.ads.AdObject
import com.appodeal.ads.MainHandler
import com.appodeal.ads.NativeAd
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.ralrero.iab.vast.VastRequest

class EventsTracker {
    enum class EventType { Impression, Click, Finish, Expired, FailedToLoad, InternalError }

    @JvmField
    val events = mutableListOf<EventType>()

    fun track(context: Context, adType: AdType, ad: AdObject<*, *, *, *>?, type: EventType) {
        events += type
    }

    companion object {
        private val tracker = EventsTracker()

        @JvmStatic
        fun get() = tracker
    }
}

object ExpirationScheduler {
    @JvmField
    val tasks = mutableMapOf<AdObject<*, *, *, *>, ExpiryTask<*>>()

    interface ExpiryCallback<T> {
        fun onExpired(ad: T)
    }

    /** Tells the callback that the ad expired. */
    class ExpiryTask<T>(@JvmField val ad: T, @JvmField val callback: ExpiryCallback<T>) : Runnable {
        override fun run() = callback.onExpired(ad)
    }

    /** Runs the ad's expiry task once its expiry time, in milliseconds, has passed. */
    @JvmStatic
    fun schedule(ad: AdObject<*, *, *, *>) {
        tasks[ad]?.let { MainHandler.handler.postDelayed(it, ad.adUnit.expTime) }
    }

    @JvmStatic
    fun cancel(ad: AdObject<*, *, *, *>) {
        tasks[ad]?.let { MainHandler.handler.removeCallbacks(it) }
    }

    @JvmStatic
    fun remove(ad: AdObject<*, *, *, *>?) {
        if (ad == null) return
        cancel(ad)
        tasks.remove(ad)
    }
}

object FinishTracker {
    @JvmField
    val finished = mutableListOf<AdObject<*, *, *, *>>()

    @JvmStatic
    fun track(ad: AdObject<*, *, *, *>) { finished += ad }
}

object ShowHistory {
    @JvmField
    val shown = mutableListOf<AdType>()

    @JvmStatic
    fun add(adType: AdType) { shown += adType }
}

/** Native ads by price, dearest first when the order is 1. */
class AdComparator(private val order: Int) : Comparator<NativeAd> {
    override fun compare(a: NativeAd, b: NativeAd) = order * b.ecpm.compareTo(a.ecpm)
}

object ActivityFilter {
    @JvmField
    val ignored = mutableSetOf<Class<*>>()

    @JvmStatic
    fun isIgnored(activity: Activity) = activity.javaClass in ignored
}

object VastLoader {
    interface Listener {
        fun onVastLoaded(uri: Uri, request: VastRequest)
        fun onVastFailed()
    }
}
