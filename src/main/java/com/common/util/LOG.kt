/*
 * Sends debug messages to logcat under the fixed tag common, with an optional throwable.
 */
package com.common.util

import android.util.Log

/** Debug logging under one tag. */
object LOG {
    private const val TAG = "common"

    @JvmStatic
    fun d(message: String, e: Throwable? = null) {
        Log.d(TAG, message, e)
    }
}
