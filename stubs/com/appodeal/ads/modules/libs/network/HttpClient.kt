// Stand-in for the Appodeal SDK's HTTP client, handing on to OkHttp: Zip sends the body gzipped
// and parses the response body.
package com.appodeal.ads.modules.libs.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

object HttpClient {
    enum class Method { GET, POST }

    private val client = OkHttpClient()

    object Zip {
        suspend fun <T> enqueue(method: Method, url: String, body: ByteArray?, parser: (ByteArray?) -> T): Result<T> =
            runCatching {
                runInterruptible(Dispatchers.IO) {
                    val zipped = body?.let { bytes ->
                        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()
                    }
                    val request = Request.Builder().url(url).header("Content-Encoding", "gzip")
                        .method(method.name, zipped?.toRequestBody()).build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        parser(response.body?.bytes())
                    }
                }
            }
    }
}

sealed class HttpError : Exception() {
    object TimeoutError : HttpError()
}
