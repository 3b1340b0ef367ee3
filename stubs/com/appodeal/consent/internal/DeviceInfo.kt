// Stand-ins for the Appodeal consent library's device info, which holds the context its display
// size is read from, and its consent controller.
package com.appodeal.consent.internal

import android.content.Context

class DeviceInfo(@JvmField val context: Context)

class ConsentController
