/*
 * Static boolean access to Store for Kotlin and Java callers.
 */
package com.tallatro.util

import com.bralerix.utils.app.Store

/** Key-value settings, stored in the app's [Store]. */
object SPUtils {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean = Store.putBoolean(key, value)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = Store.getBoolean(key, defValue)
}
