/*
 * Loads consent data by routing each request through a flow of actions and publishing the outcome
 * as a state flow. The init block collects actions in the given scope, runs the use case for each
 * and stores Success or Failure. getRegulatorData resets the state to Loading, emits a request,
 * then suspends until a Finished state appears and returns its consent, or null on failure.
 */
package com.appodeal.ads.regulator

import android.content.Context
import com.appodeal.ads.regulator.usecases.LoadConsentUseCase
import com.appodeal.consent.Consent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

internal class ConsentSdkImpl(
    private val context: Context,
    private val useCase: LoadConsentUseCase,
    private val scope: CoroutineScope,
) {

    private val stateFlow = MutableStateFlow<ConsentState>(ConsentState.Loading)
    private val actions = MutableSharedFlow<ConsentAction>()

    /**
     * Resolved on first use, so the use case receives the application context rather than the one
     * passed in.
     */
    private val appContext by lazy { context.applicationContext }

    init {
        // Fold every incoming action into the current state and publish the result.
        actions
            .scan(stateFlow.value) { _, action ->
                (action as ConsentAction.Request).run { useCase(appContext, appKey, status, zone, consent) }
                    .fold({ ConsentState.Finished.Success(it.consent) }, { ConsentState.Finished.Failure })
            }
            .onEach { state -> stateFlow.value = state }
            .launchIn(scope)
    }

    suspend fun getRegulatorData(
        appKey: String,
        consent: Consent?,
        status: Consent.Status?,
        zone: Consent.Zone?
    ): Consent? {
        val request = ConsentAction.Request(appKey, consent, status, zone)
        // An earlier request's Finished state is cleared first, so only this request's result ends
        // the wait.
        stateFlow.value = ConsentState.Loading
        sendAction(request)
        // Suspends until the collector publishes Success or Failure.
        val resultState = stateFlow.first { it is ConsentState.Finished }
        return (resultState as? ConsentState.Finished.Success)?.consent
    }

    private fun sendAction(action: ConsentAction) {
        // Emitting in a launched coroutine keeps this function non-suspending; the caller waits on
        // stateFlow instead.
        scope.launch { actions.emit(action) }
    }

}
