/*
 * Runs a background thread that checks whether the main thread has stopped responding. Each pass
 * adds timeoutMs to the shared ticks counter, posts tickRunnable to the main looper only when the
 * counter was zero, then sleeps for one timeout. If ticks is still nonzero afterwards and no
 * debugger is attached, it asks ActivityManager whether this process is listed as NOT_RESPONDING,
 * and if so passes an AnrError carrying the main thread to CrashHunter through the listener.
 */
package com.appodeal.ads.services.stack_analytics.crash_hunter

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class AnrWatcher(
    @JvmField val context: Context,
    listener: CrashAnrListener
) : Thread() {
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    companion object {
        const val NO_ANR = 0
    }

    @JvmField
    val timeoutMs = 5000L

    @JvmField
    val listener: AnrListener = listener

    @JvmField
    val tickRunnable = RunnableHolder.WatchdogTick(this, 3)
    @JvmField
    var ticks = AtomicLong(0L)
    @JvmField
    val anrReported = AtomicBoolean(false)
    @JvmField
    var stopped: Boolean = false

    override fun run() {
        name = "ANR-Watcher"
        try {
            while (!isInterrupted && !stopped) {
                val curTicks = ticks.get()
                // With ticks at 0 the runnable is posted and ticks becomes 5000; if it is still
                // 5000 next pass, nothing is reposted and it becomes 10000.
                val needPost = curTicks == 0L
                ticks.addAndGet(
                    timeoutMs
                )
                if (needPost) {
                    uiHandler.post(tickRunnable)
                }

                try {
                    sleep(timeoutMs)
                } catch (ie: InterruptedException) {
                    // The interrupt flag is set again before the thread exits.
                    currentThread().interrupt()
                    return
                }

                if (this.isInterrupted || stopped) {
                    return
                }
                val newTicks = ticks.get()
                // A zero counter skips the check, and once anrReported is true every later pass
                // skips it too.
                if (newTicks == 0L || anrReported.get()) continue
                if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                    if (StackAnalyticsService.isDebug) {
                        Log.d(
                            "StackAnalytics",
                            "Crash [AnrWatcher] An ANR was detected but ignored because the debugger is connected."
                        )
                    }
                } else {
                    val am =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // A null error list skips this pass.
                    val errors =
                        am.processesInErrorState ?: continue
                    val fatalError = errors.any {
                        it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    }
                    // Only report when the system itself lists this process as not responding
                    if (!fatalError) continue
                    if (StackAnalyticsService.isDebug) {
                        Log.d(
                            "StackAnalytics",
                            "Crash [AnrWatcher] Raising ANR"
                        )
                    }
                    val error = AnrError(
                        "Application Not Responding for at least $timeoutMs ms.",
                        uiHandler.looper.thread
                    )
                    // The cast holds because the constructor only accepts a CrashAnrListener.
                    val reporter = listener as CrashAnrListener
                    CrashHunter.handleError(reporter.crashHunter, error)
                }
                // This is also reached from the debugger branch, so a detection ignored there
                // still ends further checks.
                anrReported.set(true)
            }
        } catch (e: Throwable) {
            // Any throwable is logged and ends the thread.
            Log.d("StackAnalytics", "Exception", e)
        }
    }

    interface AnrListener
}
