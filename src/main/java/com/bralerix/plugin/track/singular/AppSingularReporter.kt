/*
 * Sends two fixed custom events, each without parameters, through SingularReporter.customEvent.
 */
package com.bralerix.plugin.track.singular

/**
 * The app's own Singular conversion events.
 */
object AppSingularReporter {
    fun reportAppDiyThemeApply() = SingularReporter.customEvent("diy_theme_apply", null)

    fun reportAppDiyThemeUnlock() = SingularReporter.customEvent("diy_theme_unlock", null)
}
