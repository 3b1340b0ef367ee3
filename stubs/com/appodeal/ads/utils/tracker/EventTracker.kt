// Stand-in for the Appodeal SDK's ad event tracker, a part of an ad service not rebuilt.
package com.appodeal.ads.utils.tracker

object EventTracker
