/*
 * Forwards each call to android.util.Log only while enabled is true.
 */
package com.tallatro.util

import com.bralerix.plugin.BuildConfig

/** Logging that only writes in development builds ([enabled]). */
object Log {
    /**
     * A mutable field, so logging can be switched at runtime; Java reads it as a static field.
     */
    @JvmField
    var enabled: Boolean = BuildConfig.DEV

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (enabled) android.util.Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (enabled) android.util.Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (enabled) android.util.Log.w(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, tr: Throwable? = null) {
        if (enabled) android.util.Log.e(tag, msg, tr)
    }
}
