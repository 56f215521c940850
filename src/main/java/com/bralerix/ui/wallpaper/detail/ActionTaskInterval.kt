/*
 * Throttles suspend actions per owner key, using an in-memory map of last run times.
 */
package com.bralerix.ui.wallpaper.detail

import android.os.SystemClock

private val lastActionTimes = HashMap<Any, Long>()

/**
 * Runs [action] for [owner] unless it already ran less than [interval] minutes ago in this
 * process; the first call always runs it.
 */
suspend fun actionTaskInterval(owner: Any, interval: Int, action: suspend () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastActionTimes[owner]
    // Interval 5 gives 300,000 ms, so a call 299,999 ms after the last one is skipped.
    if (last != null && now - last < interval * 60_000L) return
    lastActionTimes[owner] = now
    action()
}
