/*
 * Turns the consent manager's callbacks into the result of a suspended coroutine. An update
 * resumes the continuation with a successful ConsentInfo, and a failure resumes it with a failed
 * Result.
 */
package com.appodeal.ads.regulator.usecases

import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.common.internal.ext.asSuccess
import com.appodeal.ads.regulator.data.ConsentInfo
import com.appodeal.consent.Consent
import com.appodeal.consent.ConsentInfoUpdateListener
import com.appodeal.consent.ConsentManagerError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting consent request with a success or failure result.
 */
class ConsentUpdateListener(
    private val continuation: CancellableContinuation<Result<ConsentInfo>>,
    private val useCase: LoadConsentUseCase
) : ConsentInfoUpdateListener() {

    /**
     * shouldShow is read from the use case's manager when this callback runs, not when the request
     * was made.
     */
    override fun onConsentInfoUpdated(consent: Consent) {
        continuation.resume(
            ConsentInfo(
                consent,
                useCase.consentManager.shouldShow
            ).asSuccess()
        )
    }

    override fun onFailedToUpdateConsentInfo(error: ConsentManagerError) {
        // Only the error's toString text survives, wrapped in a plain Throwable, so callers cannot
        // inspect the original error object.
        continuation.resume(Throwable(error.toString()).asFailure())
    }
}
