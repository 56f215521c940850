/*
 * Base of every unit loader. load posts a timeout and runs the subclass's realLoad. The first of
 * loaded, failed or timeout completes the load, cancels the timer and reaches the listener; later
 * results are dropped.
 */
package com.kk.adpack.load

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.kk.adpack.cache.Ad
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.util.hasFinishing

/**
 * Loads one ad of [adUnit] and reports the result once to [adUnitListener]. A load that answers
 * nothing within [timeoutMillis] fails as a timeout.
 */
abstract class AdLoader(
    val oid: String,
    val adUnit: AdUnit,
    private val adUnitListener: AdUnitListener,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first result and never cleared, so one loader yields exactly one result.
     */
    private var completed = false
    private val timeout = Runnable { onAdUnitFailedToLoad("timeout after $timeoutMillis ms") }

    fun load(activity: Activity, params: LoadParams?) {
        adUnitListener.onAdUnitLoadStarted(oid, adUnit)
        // onAdUnitLoadStarted has already gone out, so the listener sees a start before this
        // error.
        if (hasFinishing(activity)) {
            onAdUnitFailedToLoad("activity is finishing")
            return
        }
        // Posted before realLoad so that a result delivered synchronously inside it can still
        // cancel the timer. A value of 0 or less disables the timeout; with the default the
        // message reads "timeout after 30000 ms".
        if (timeoutMillis > 0) handler.postDelayed(timeout, timeoutMillis)
        try {
            realLoad(activity, params)
        } catch (e: Exception) {
            onAdUnitFailedToLoad("load exception: $e")
        }
    }

    protected abstract fun realLoad(activity: Activity, params: LoadParams?)

    protected fun onAdUnitLoaded(ad: Ad) {
        if (completed) return
        completed = true
        handler.removeCallbacks(timeout)
        adUnitListener.onAdUnitLoaded(ad)
    }

    protected fun onAdUnitFailedToLoad(errorMsg: String) {
        if (completed) return
        completed = true
        handler.removeCallbacks(timeout)
        adUnitListener.onAdUnitLoadError(oid, adUnit, errorMsg)
    }

    override fun toString(): String = "${javaClass.simpleName}($oid, $adUnit)"

    companion object {
        const val DEFAULT_TIMEOUT = 30_000L
    }
}
