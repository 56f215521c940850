package com.bralerix.plugin.utils

import com.bralerix.plugin.BuildConfig

/** Logging whose message is built only in development builds. */
object Log {
    const val TAG = "Keyboard"

    @JvmStatic
    fun d(tag: String = TAG, message: () -> String) {
        if (BuildConfig.DEV) android.util.Log.d(tag, message())
    }

    @JvmStatic
    fun e(tag: String = TAG, message: () -> String) {
        if (BuildConfig.DEV) android.util.Log.e(tag, message())
    }
}
