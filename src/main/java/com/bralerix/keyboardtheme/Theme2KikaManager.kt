/*
 * A singleton that writes a true boolean preference marking the install as coming from a theme
 * APK; it never resets the flag.
 */
package com.bralerix.keyboardtheme

import com.bralerix.utils.app.SharedPreferencesUtils

/** Keyboards installed from a theme app's store link (install referrer "emojitheme"). */
object Theme2KikaManager {
    private const val PREF_INSTALL_FROM_THEME_APK = "pref_install_from_theme_apk"

    fun setInstallFromThemeApk() {
        SharedPreferencesUtils.setBoolean(PREF_INSTALL_FROM_THEME_APK, true)
    }
}
