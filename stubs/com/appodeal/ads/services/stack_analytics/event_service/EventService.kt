// Stand-ins for the Appodeal SDK's stack-analytics event service: events are kept as rows of an
// SQLite table "events", added in the service's scope, and a worker sends them in batches.
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class EventData(@JvmField val map: Map<String, Any?>)

/** A stored event: its row id and data. */
class DimensionUtils(@JvmField val id: Long, @JvmField val data: EventData)

interface EventStore {
    fun add(data: EventData)
}

class SQLiteEventStore(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1), EventStore {
    @JvmField
    var database: SQLiteDatabase? = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun isOpen(): Boolean = database?.isOpen == true

    override fun add(data: EventData) {
        database?.insert("events", null, ContentValues().apply { put("data", JSONObject(data.map).toString()) })
    }

    fun events(limit: Int): List<DimensionUtils> =
        database!!.query("events", null, null, null, null, null, "id", limit.toString()).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map { row ->
                val json = JSONObject(row.getString(1))
                DimensionUtils(row.getLong(0), EventData(json.keys().asSequence().associateWith { json.get(it) }))
            }.toList()
        }
}

class EventService(@JvmField val store: EventStore, private val scope: CoroutineScope) {
    fun launch(task: AddEventTask) {
        scope.launch { task(this) }
    }
}

class AddEventTask(private val service: EventService, private val data: EventData, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.store.add(data)
}

/** The next report; the SDK's worker schedules it once a batch is sent. */
class ReportTask(completion: Continuation<*>?)

class EventWorker(
    @JvmField val context: Context,
    @JvmField val store: EventStore,
    @JvmField val storeName: String,
    @JvmField val maxEvents: Int,
) {
    @JvmField
    val isRunning = AtomicBoolean(false)

    @JvmField
    val sentReports = mutableListOf<ReportTask>()

    fun onEventsSent(next: ReportTask) {
        sentReports += next
    }
}
