/*
 * Kept in one process-wide object: both values are set together, and only by
 * onInstalledApkThemeApplied. They are volatile for reads on other threads and stay null until the
 * first such theme is applied.
 */
package com.bralerix.inputmethod.keyboard.ime

import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme

/**
 * Themes made for one app (an APK theme with an app suffix): remembers which package's theme was
 * applied last, so the keyboard can tell a specific-app theme from a general one.
 */
object SpecificAppThemeManager {
    @Volatile
    var appliedPackageName: String? = null
        private set

    @Volatile
    var appliedAppSuffix: String? = null
        private set

    fun onInstalledApkThemeApplied(theme: InstalledApkTheme) {
        appliedPackageName = theme.packageName
        appliedAppSuffix = theme.appSuffix
    }
}
