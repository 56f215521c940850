/*
 * Sends ad pack messages to Logcat under one tag, checking the dev config flag on every call.
 * Because messages are lambdas, their text is only built when logging is on.
 */
package com.kk.adpack.util

import com.kk.adpack.AdPack

/**
 * Log of the ad pack: messages are built lazily and written only when [AdPack.devConfig] enables
 * the log.
 */
object Log {
    private const val TAG = "AdPack"

    /**
     * The flag is read on each call, so changing devConfig takes effect at once.
     */
    private fun enabled() = AdPack.devConfig.logEnable

    fun v(message: () -> Any?) {
        // A lambda returning null logs the text "null".
        if (enabled()) android.util.Log.v(TAG, message().toString())
    }

    fun d(message: () -> Any?) {
        if (enabled()) android.util.Log.d(TAG, message().toString())
    }

    fun i(message: () -> Any?) {
        if (enabled()) android.util.Log.i(TAG, message().toString())
    }

    fun w(message: () -> Any?) {
        if (enabled()) android.util.Log.w(TAG, message().toString())
    }

    fun e(message: () -> Any?) {
        if (enabled()) android.util.Log.e(TAG, message().toString())
    }
}
