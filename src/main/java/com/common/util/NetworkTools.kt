/*
 * Answers whether the active network is connected, using the deprecated NetworkInfo API.
 */
package com.common.util

import android.content.Context
import android.net.ConnectivityManager

/** Network state checks. */
object NetworkTools {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context, a missing service or a SecurityException (no network-state permission)
        // all give false.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            cm.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            false
        }
    }
}
