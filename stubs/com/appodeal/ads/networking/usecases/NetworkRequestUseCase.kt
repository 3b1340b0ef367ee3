// Stand-in for the Appodeal SDK's ad-server request use case, a part of an ad service not rebuilt.
package com.appodeal.ads.networking.usecases

class NetworkRequestUseCase
