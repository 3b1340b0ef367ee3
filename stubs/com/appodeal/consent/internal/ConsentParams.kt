// Stand-ins for the Appodeal SDK's consent request data: the stored consent JSON, the user profile
// and the device section built on first use, and the block that binds them into the request.
package com.appodeal.consent.internal

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder
import org.json.JSONObject

class ConsentParams(val profile: JSONObject?, val lazyValue: Lazy<JSONObject>, val json: String)

class RequestDataBinding(private val profile: JSONObject?, private val data: ConsentParams, private val device: JSONObject) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.hasObject("profile", profile)
        builder.hasObject("device", device)
    }
}
