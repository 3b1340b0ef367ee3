// Stand-in for the Appodeal SDK's price parsing use case, a part of an ad service not rebuilt.
package com.appodeal.ads.modules.common.internal.domain

class ParsePriceUseCase
