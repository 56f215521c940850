/*
 * Reports whether the device currently has a network with internet access.
 */
package com.tallatro.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network checks. */
object NetworkUtils {
    /** Whether the active network has internet access. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // Without a ConnectivityManager the answer is no network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            // With no active network the capabilities are null, and the older NetworkInfo check
            // decides instead.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            if (caps != null) {
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            }
        } catch (e: SecurityException) {
            // A SecurityException, as thrown without the network-state permission, counts as
            // offline.
            false
        }
    }
}
