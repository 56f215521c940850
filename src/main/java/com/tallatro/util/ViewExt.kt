/*
 * Click throttling for views, and dp-to-pixel conversion that uses the system display density
 * rather than a context's.
 */
package com.tallatro.util

import android.content.res.Resources
import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL = 500L

/** A click listener that ignores taps within [interval] ms of the last accepted one. */
fun View.onSingleClick(interval: Long = SINGLE_CLICK_INTERVAL, action: (View) -> Unit) {
    // Each onSingleClick call captures its own timer, and rejected taps do not move it, so taps at
    // 1000, 1300 and 1600 ms run the first and the third.
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(v)
        }
    }
}

/** [onSingleClick] with the default interval, for callers passing a function reference. */
fun View.onSingleClick(action: (View) -> Unit) = onSingleClick(SINGLE_CLICK_INTERVAL, action)

/** This many dp in px. */
fun Int.getDp(): Float = this * Resources.getSystem().displayMetrics.density

/** This many dp in px. */
fun Float.getDp(): Float = this * Resources.getSystem().displayMetrics.density
