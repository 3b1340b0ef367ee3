// Stand-ins for the Appodeal SDK's ad-server client and its error reporter. The ad server is not
// rebuilt: every request fails as with no connection, and reported errors are logged.
package com.appodeal.ads.networking

import com.appodeal.ads.NetworkRequest
import org.json.JSONObject
import java.io.IOException

object NetworkClient {
    suspend fun request(request: NetworkRequest): Result<JSONObject?> = Result.failure(IOException("no ad server"))
}

object NetworkErrorReporter {
    fun report(error: Throwable) {
        android.util.Log.d("Appodeal", "Network error", error)
    }
}
