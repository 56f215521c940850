/*
 * Compares the app's version code with the one kept in private preferences, to tell an upgrade
 * from a fresh install or an unchanged version. Each check that sees a newer app stores that
 * version, so only the first check after an upgrade returns true.
 */
package com.quaberia.diy.theme.complete

import android.content.Context
import com.bralerix.plugin.BuildConfig
import com.bralerix.application.ApplicationHelper

/**
 * Remembers which app version the keyboard last ran its theme set-up with. After the app was
 * upgraded, the first check records the new version and reports that an upgrade happened.
 */
object AppUpgradeManager {
    /** How long after a theme is made the check waits, in ms. */
    const val KEYBOARD_UPGRADE_TIME = 1000L
    private const val PREFS = "keyboard_upgrade"
    private const val KEY_VERSION = "keyboard_version"

    /** True when the stored keyboard version was older than this app's; the version is then updated. */
    fun checkUpgradeKeyboardVersion(): Boolean {
        val prefs = ApplicationHelper.getInstance().context
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val last = prefs.getInt(KEY_VERSION, 0)
        if (last >= BuildConfig.VERSION_CODE) return false
        prefs.edit().putInt(KEY_VERSION, BuildConfig.VERSION_CODE).apply()
        // A stored 0 means there was no earlier run: the version is saved but false is returned.
        // Example: stored 120 with app 125 stores 125 and returns true; the next call sees 125 >=
        // 125 and returns false.
        return last != 0
    }
}
