// Stand-ins for the Appodeal SDK's ANR listener, which hands an ANR to the crash hunter, and the
// watchdog tick the ANR watcher posts to the main thread: running it resets the watcher's count.
package com.appodeal.ads.services.stack_analytics.crash_hunter

class CrashAnrListener(@JvmField val crashHunter: CrashHunter) : AnrWatcher.AnrListener

class RunnableHolder {
    class WatchdogTick(private val watcher: AnrWatcher, private val kind: Int) : Runnable {
        override fun run() = watcher.ticks.set(0L)
    }
}
