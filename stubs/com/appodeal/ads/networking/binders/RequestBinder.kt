// Stand-in for the Appodeal SDK's request binders: the parts an ad-server request is built from.
package com.appodeal.ads.networking.binders

enum class RequestBinder {
    Base, AdRequest, Sessions, Adapters, AdStat, Get;

    companion object {
        @JvmField
        val commonBinders = listOf(Base)
    }
}
