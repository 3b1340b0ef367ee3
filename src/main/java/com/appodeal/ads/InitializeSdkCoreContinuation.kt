package com.appodeal.ads

import android.app.Application
import com.appodeal.ads.context.ContextProvider
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.modules.common.internal.service.ServicesRegistry
import com.appodeal.ads.services.AnalyticsHolder
import com.appodeal.ads.utils.Log
import com.appodeal.consent.Consent
import kotlinx.coroutines.flow.first

/**
 * Initializes SDK's core - does the following steps:
 *
 * - Initializes services, unless the SDK is already initialized or initializing
 * - Waits until the SDK is marked as initialized
 * - Sets up the controllers of the requested ad types
 * - Triggers user's callbacks with [ApdInitializationError]s if any
 * - If the test activity debug property is set, sets up all controllers
 * and opens the 'test' activity
 */
class InitializeSdkCoreContinuation(
    private val callback: ApdInitializationCallback?,
    private val servicesInitializer: ServicesInitializer,
    private val application: Application,
    private val appKey: String,
    private val consent: Consent,
    private val hasConsent: Boolean?,
    private val adTypes: Int,
) {

    suspend fun invoke() {
        // Registered before the state check, so a caller arriving while another call is
        // initializing is still notified when the callbacks run at the end.
        callback?.let(SessionStore.callbacks::add)
        if (!SessionStore.initialized && !SessionStore.initializing) {
            // Set before the suspending initialize call, so a concurrent call skips starting
            // services again and waits on the flow below.
            SessionStore.initializing = true

            // Start initialization
            val analyticsService: ServicesRegistry = AnalyticsHolder.analytics.value as ServicesRegistry
            val servicesResult =
                servicesInitializer.initialize(
                    application,
                    appKey,
                    consent,
                    hasConsent,
                    analyticsService,
                )
            servicesResult.onSuccess { servicesErrors -> SessionStore.servicesErrors.addAll(servicesErrors) }
            // Only ApdInitializationError failures reach the callbacks; other exceptions are just
            // logged, and the SDK is still marked initialized.
            servicesResult.exceptionOrNull()?.let { e ->
                if (e is ApdInitializationError) {
                    SessionStore.servicesErrors.add(e)
                }
                Log.log(e)
            }
            SessionStore.initializing = false
            SessionStore.initialized = true
            // Releases every caller suspended on the wait below.
            SessionStore.callback.value = true
        }
        // wait until the initialization, started here or by an earlier call, has finished
        SessionStore.callback.first { it }

        // Create and init controllers
        val adTypes = adTypes
        val applicationContext = ContextProvider.context
        val controllers = SessionStore.controllers.value
        val isTestActivityEnabled = try {
            // Any value other than "true" (case-insensitive) yields false.
            System.getProperty("debug.appodeal.sdk.testactivity", "false").toBoolean()
        } catch (e: Exception) {
            Log.log("Debug", "Start Test Activity property is not valid")
            Log.log(e)
            false
        }
        if (isTestActivityEnabled) {
            SessionStore.setAdTypes(4095, false)
            controllers.forEach { controller -> controller.setup(applicationContext) }
            SessionStore.startTestActivity(ContextProvider.currentActivity)
        } else {
            controllers
                .forEach { controller ->
                    if ((AdTypeMask.of(controller) and adTypes) > 0) {
                        controller.setup(applicationContext)
                    }
                }
            // notify about initialization of controllers immediately if SDK already initialized
            if (SessionStore.initialized) {
                controllers
                    .forEach { controller ->
                        if (controller.enabled && (controller.isReady || !controller.pending && controller.canRetry())) {
                            // Marked pending before start, so a later pass restarts it only once
                            // it is ready.
                            controller.pending = true
                            controller.initializing = false
                            controller.start()
                        }
                    }
            }
        }

        // Callbacks get null when no service errors were collected.
        val error = if (SessionStore.servicesErrors.isEmpty()) {
            null
        } else {
            SessionStore.servicesErrors
        }
        SessionStore.callbacks.forEach { it.onInitializationFinished(error) }
        // Each callback is notified at most once.
        SessionStore.callbacks.clear()
    }
}
