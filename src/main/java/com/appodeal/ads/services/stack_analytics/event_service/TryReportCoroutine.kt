/*
 * Sends one batch of events to the stack analytics endpoint and, once the server accepts it,
 * removes those events from the local SQLite store. The request is built from the worker's store
 * name and event limit. Whether the send succeeds or fails, the worker's running flag is cleared,
 * so a new send can start. Only on success does the worker get `onEventsSent`; on failure the
 * events stay stored and can be sent again.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log
import com.appodeal.ads.services.stack_analytics.StackAnalyticsRequest
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService
import kotlinx.coroutines.CoroutineScope

internal class TryReportCoroutine(
    private val worker: EventWorker,
    private val events: List<DimensionUtils>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = StackAnalyticsRequest.Event(worker.storeName, worker.maxEvents)
        request
            .send(worker.context, events)
            .onSuccess {
                if (StackAnalyticsService.isDebug)
                    Log.d("StackAnalytics", "Event [request] onSuccess")

                // Skipping an empty id list avoids running a delete with an empty `in ()` clause.
                // With ids 4, 7 and 9, the clause reads `id in (4,7,9)`.
                val ids = events.map { it.id }
                // The cast throws if the worker's store is not an `SQLiteEventStore`.
                val store = worker.store as SQLiteEventStore
                if (ids.isNotEmpty()) {
                    // The count stays -1 when the store is closed or has no database, and it is
                    // only used in the debug log.
                    var countChanged = -1
                    if (store.isOpen()) {
                        // Drop the events the server has accepted from the local store
                        countChanged = store.database?.delete(
                            "events",
                            "id in (${ids.joinToString(separator = ",")})",
                            null
                        ) ?: -1
                    }

                    val message = "remove - counts: $countChanged"
                    if (StackAnalyticsService.isDebug)
                        Log.d("StackAnalytics", "Event [SQLiteEventStore] $message")

                    ids.size
                }

                // The flag is cleared before `onEventsSent` is called.
                worker.isRunning.compareAndSet(true, false)
                worker.onEventsSent(ReportTask(null))
            }
            .onFailure {
                if (StackAnalyticsService.isDebug)
                    Log.d("StackAnalytics", "Event [request] ${it.message ?: ""}")

                worker.isRunning.compareAndSet(true, false)
            }
    }
}
