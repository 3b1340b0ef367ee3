/*
 * Wraps an ad request, its params and its controller as a function value that returns RequestData;
 * each invocation builds a new RequestData carrying those three references and the same fixed list
 * of binders.
 */
package com.appodeal.ads

import com.appodeal.ads.networking.binders.RequestBinder

class AdRequestTask(
    @JvmField val adRequest: AdRequest<*>,
    @JvmField val adRequestParams: AdParams<*>,
    @JvmField val controller: AdController<*, *, *>,
) : () -> RequestData {
    // Builds the request data with the common binders followed by the ad request specific ones.
    override operator fun invoke(): RequestData {
        val requestData = RequestData(0)
        requestData.adRequest = adRequest
        requestData.controller = controller
        requestData.adRequestParams = adRequestParams
        // The spread operator turns the common binder list into vararg entries, so they are added
        // ahead of the five request-specific binders.
        requestData.addBinders(
            *RequestBinder.commonBinders.toTypedArray(),
            RequestBinder.AdRequest,
            RequestBinder.Sessions,
            RequestBinder.Adapters,
            RequestBinder.AdStat,
            RequestBinder.Get
        )
        return requestData
    }
}
