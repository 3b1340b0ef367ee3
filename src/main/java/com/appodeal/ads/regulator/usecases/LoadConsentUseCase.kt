/*
 * Wraps the consent manager's callback-based update request in a suspending call that returns a
 * Result of ConsentInfo.
 */
package com.appodeal.ads.regulator.usecases

import android.content.Context
import com.appodeal.ads.regulator.data.ConsentInfo
import com.appodeal.consent.Consent
import com.appodeal.consent.ConsentManager
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadConsentUseCase(
    val consentManager: ConsentManager
) {

    /**
     * Nullable status, zone and consent are forwarded unchanged, but in the order consent, status,
     * zone.
     */
    suspend operator fun invoke(
        context: Context,
        appKey: String,
        status: Consent.Status?,
        zone: Consent.Zone?,
        consent: Consent?
    ): Result<ConsentInfo> {
        // The caller stays suspended until the listener resumes it; no cancellation handler is
        // registered, so cancelling does not stop the manager's request.
        return suspendCancellableCoroutine { cont ->
            consentManager.requestConsentInfoUpdate(
                context,
                appKey,
                ConsentUpdateListener(cont, this@LoadConsentUseCase),
                consent,
                status,
                zone,
            )
        }
    }
}
