// Stand-in for the Appodeal SDK's activity states.
package com.appodeal.ads.utils.app

enum class AppState { Resumed, Paused, Destroyed }
