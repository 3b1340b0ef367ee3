/*
 * Posts consent parameters as JSON to the given URL and parses the response body into a
 * `JSONObject`. The request has a 20-second limit, and a timeout becomes an
 * `HttpError.TimeoutError` failure.
 */
package com.appodeal.consent.internal

import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.common.internal.ext.jsonObject
import com.appodeal.ads.modules.libs.network.HttpClient
import com.appodeal.ads.modules.libs.network.HttpError
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

internal object ConsentRequest {

    internal suspend fun execute(data: ConsentParams, url: String): Result<JSONObject?> {
        return withTimeoutOrNull(REQUEST_TIME_OUT) {
            val profile = data.profile
            val lazyValue = data.lazyValue.value
            // The request body starts as a copy of `data.json`, then profile and parameter fields
            // are added through `RequestDataBinding`.
            val json: JSONObject = JSONObject(data.json)
            json.jsonObject(RequestDataBinding(profile, data, lazyValue))
            // A response with no body maps to a null `JSONObject`, which is still returned as a
            // success.
            zipMode.enqueue(
                requestMethod,
                url,
                json.toString().toByteArray(),
                { bytes -> bytes?.let { JSONObject(String(it)) } }
            )
        } ?: HttpError.TimeoutError.asFailure() // no response within the time limit
    }

    /**
     * The limit is in milliseconds, as `withTimeoutOrNull` expects, so 20_000 means 20 seconds.
     */
    private const val REQUEST_TIME_OUT = 20_000L
    private val requestMethod: HttpClient.Method = HttpClient.Method.POST
    private val zipMode: HttpClient.Zip = HttpClient.Zip
}
