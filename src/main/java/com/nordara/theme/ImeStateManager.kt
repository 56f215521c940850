/*
 * Reads the secure DEFAULT_INPUT_METHOD setting and reduces it to the package part before '/'. It
 * reports STATUS_NONE when the setting is null or that part is empty.
 */
package com.nordara.theme

import android.content.Context
import android.provider.Settings

/**
 * Which keyboard is the device's main (default) input method, for the reports.
 */
class ImeStateManager(private val flags: Int) {

    /**
     * [status] is [STATUS_NONE] when no keyboard is set as default, else [STATUS_SET];
     * [packageName] is the default keyboard's package ("" when none).
     */
    data class StatusHolder(val status: Int, val packageName: String)

    fun getStatusHolder(context: Context): StatusHolder {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        /**
         * A setting of "a.b/.Ime" gives the package "a.b"; a value with no '/' is kept whole.
         */
        val pkg = id?.substringBefore('/')?.takeIf { it.isNotEmpty() }
            ?: return StatusHolder(STATUS_NONE, "")
        return StatusHolder(STATUS_SET, pkg)
    }

    companion object {
        const val STATUS_SET = 0
        const val STATUS_NONE = 1

        /**
         * getInstance always returns this one lazily built instance, created with flags 0.
         */
        private val shared by lazy { ImeStateManager(0) }

        @JvmStatic
        fun getInstance(): ImeStateManager = shared
    }
}
