/*
 * Click-throttling and posting helpers for views. singleClickListener makes the view non-clickable
 * for an interval after each click and schedules enableClick to turn clicks back on, so a double
 * tap runs the listener once. ViewBinding.post defers work to the binding's root view.
 */
package com.bralerix.ext

import android.view.View
import androidx.viewbinding.ViewBinding

/** Clicks closer together than this are dropped. */
private const val SINGLE_CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener that ignores repeated taps: after a click the view stops taking clicks
 * for [interval] ms, then takes them again.
 */
fun View.singleClickListener(interval: Long = SINGLE_CLICK_INTERVAL_MS, listener: (View) -> Unit) {
    setOnClickListener { view ->
        view.isClickable = false
        // With the default interval, a click at 0 ms blocks further clicks until 500 ms.
        view.postDelayed({ enableClick(view) }, interval)
        listener(view)
    }
}

/** Takes clicks again after a [singleClickListener] pause. */
fun enableClick(view: View) {
    view.isClickable = true
}

/** Posts [action] to the binding's root view; it runs only while the view is attached. */
fun ViewBinding.post(action: () -> Unit) {
    root.post { action() }
}
