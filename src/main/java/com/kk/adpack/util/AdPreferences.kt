/*
 * Persists one revenue value per scene oid in a private SharedPreferences file that is opened
 * lazily. Any method given a non-null context can open the file on first use, and reads and writes
 * before that, without a context, fall back to the default or do nothing.
 */
package com.kk.adpack.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Persists the last revenue of each scene.
 */
class AdPreferences {
    private var preferences: SharedPreferences? = null

    /**
     * Only the first call opens the file. The application context is used so no activity is held.
     */
    fun initPreferences(context: Context) {
        if (preferences == null) {
            preferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        }
    }

    /**
     * Null until some call has supplied a non-null context.
     */
    private fun prefs(context: Context?): SharedPreferences? {
        if (preferences == null && context != null) initPreferences(context)
        return preferences
    }

    fun getRevenue(oid: String, context: Context?, defValue: Double): Double {
        // Revenue is stored as a string under "revenue_" plus the oid. A missing key, an unopened
        // file or unparseable text returns defValue.
        val value = prefs(context)?.getString(KEY_REVENUE + oid, null) ?: return defValue
        return value.toDoubleOrNull() ?: defValue
    }

    fun setRevenue(oid: String, revenue: Double, context: Context?) {
        // apply writes asynchronously. With no preferences and a null context, nothing is stored.
        prefs(context)?.edit()?.putString(KEY_REVENUE + oid, revenue.toString())?.apply()
    }

    fun clear() {
        // Removes every key in the file, not just revenues. It does nothing if the file was never
        // opened.
        preferences?.edit()?.clear()?.apply()
    }

    companion object {
        private const val NAME = "ad_pack"
        private const val KEY_REVENUE = "revenue_"
    }
}
