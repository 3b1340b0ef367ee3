// Stand-in for the Appodeal SDK's JSON builder and its functions: an object filled by a block, and
// the Result helpers beside them.
package com.appodeal.ads.modules.common.internal.ext

import org.json.JSONObject

class JsonObjectBuilder(@JvmField val json: JSONObject) {
    /** Puts the value under the key; a null value puts nothing. */
    fun hasValue(key: String, value: Any?) {
        if (value != null) json.put(key, value)
    }

    fun hasObject(key: String, value: JSONObject?) = hasValue(key, value)
}

fun jsonObject(block: (JsonObjectBuilder) -> Unit): JSONObject = JSONObject().jsonObject(block)

/** Fills this object by the block. */
fun JSONObject.jsonObject(block: (JsonObjectBuilder) -> Unit): JSONObject = apply { block(JsonObjectBuilder(this)) }

fun <T> T.asSuccess(): Result<T> = Result.success(this)

fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)
