// Stand-ins for the Appodeal SDK's initialization callback and error, and its ad-network
// initializer.
package com.appodeal.ads.initializing

interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}

class ApdInitializationError(message: String) : Exception(message)

class AdNetworkInitializer
