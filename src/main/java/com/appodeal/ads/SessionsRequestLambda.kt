/*
 * Sends a prepared request through the network client, clears the session manager's store on a
 * flagged success, and reports any failure.
 */
package com.appodeal.ads

import com.appodeal.ads.networking.NetworkClient
import com.appodeal.ads.networking.NetworkErrorReporter

private class SessionsRequestLambda(
    private val request: NetworkRequest,
    private val sessionManager: SessionManager,
) {

    suspend operator fun invoke() {
        NetworkClient.request(request)
            .onSuccess { json ->
                if (json?.optBoolean("session_drop_store") == true) {
                    // The server asked to drop the stored sessions
                    SessionStore.clear(sessionManager.store)
                }
            }.onFailure { error ->
                error.let(NetworkErrorReporter::report)
            }
    }
}
