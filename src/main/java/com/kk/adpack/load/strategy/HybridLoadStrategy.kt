/*
 * Lets a scene report loaded early. A loaded unit dispatches once no loading unit has a smaller
 * priority value. A timer started with the load runs the onTimeout action, which must be set
 * beforehand.
 */
package com.kk.adpack.load.strategy

import android.os.Handler
import android.os.Looper
import com.kk.adpack.config.AdUnit

/**
 * Reports loaded as soon as no unit of a higher priority than the loaded one is still loading,
 * or, after [timeoutMillis], with whatever the cache holds.
 */
class HybridLoadStrategy(private val timeoutMillis: Long) : LoadStrategy {
    private val handler = Handler(Looper.getMainLooper())
    private var onTimeout: (() -> Unit)? = null
    private val timeoutRunnable = Runnable { onTimeout?.invoke() }

    fun setOnTimeout(action: () -> Unit) {
        onTimeout = action
    }

    override fun onLoadStarted() {
        handler.removeCallbacks(timeoutRunnable)
        if (timeoutMillis > 0) handler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    override fun shouldDispatchAdLoaded(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean {
        // Example: loaded priority 2 with loading [1, 3] waits, because 1 < 2. With [3] or an
        // empty list it dispatches and cancels the timer.
        val dispatch = loadingAdUnits.none { it.priority < loadedAdUnit.priority }
        if (dispatch) handler.removeCallbacks(timeoutRunnable)
        return dispatch
    }
}
