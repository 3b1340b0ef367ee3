// Stand-in for the Appodeal SDK's load errors, each with its code and the request result it gives.
package com.appodeal.ads.networking

import com.appodeal.ads.RequestResult

enum class LoadingError(val code: Int) {
    NoFill(2), InternalError(1), ShowFailed(5);

    fun getRequestResult(): RequestResult = RequestResult.Exception
}
