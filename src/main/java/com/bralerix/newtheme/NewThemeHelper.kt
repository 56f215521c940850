/*
 * Keeps the entry flag and the red-dot flag as lazy caches over remote config and shared
 * preferences, where null means not read yet. refreshConfig drops only the entry cache, while
 * clickRed writes the red-dot flag to both the cache and preferences before pushing it to the
 * strip.
 */
package com.bralerix.newtheme

import com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper
import com.bralerix.utils.app.SharedPreferencesUtils
import com.nordara.featureconfig.FeatureConfig

/**
 * The "new themes" entry of the function strip: whether it shows (remote config
 * "keyboard_new_theme", on by default) and its daily red dot, which the red dot check turns on
 * each new day and off after a few shows or a tap.
 */
object NewThemeHelper {
    @JvmStatic
    var enableRed: Boolean? = null

    @JvmStatic
    var redShowCount: Int? = null

    @JvmStatic
    var redShowTime: Long = 0L

    private var enable: Boolean? = null

    fun isEnable(): Boolean {
        // Any config value other than 1, e.g. 0, hides the entry, and the result sticks until
        // refreshConfig clears it.
        return enable ?: (FeatureConfig.getInstance().getInt("keyboard_new_theme", 1) == 1).also { enable = it }
    }

    fun isRedEnable(): Boolean {
        return enableRed ?: SharedPreferencesUtils.getBoolean("pref_new_theme_red_enable", true).also { enableRed = it }
    }

    /** The remote config changed: whether the entry shows is read again. */
    @JvmStatic
    fun refreshConfig() {
        enable = null
    }

    /** The red dot of the entry in the strip follows the new state. */
    @JvmStatic
    fun notifyRed(enable: Boolean) {
        FunctionEntryHelper.refreshNewThemeRed(enable)
    }

    /** The entry was tapped: its red dot goes away until the next day. */
    @JvmStatic
    fun clickRed() {
        enableRed = false
        SharedPreferencesUtils.setBoolean("pref_new_theme_red_enable", false)
        notifyRed(false)
    }
}
