/*
 * Holds a process-wide browser agent setting that can be assigned only once: the first assignment
 * replaces the IN_APP default, and later ones are logged and ignored.
 */
package biz.jallevan.common

import biz.jallevan.common.logging.JallevanLog
import biz.jallevan.common.logging.SdkLogEvent

/**
 * Manages which agent should actually handle browser requests.
 */
object CanvasAnimatorEndListener {
    @JvmStatic
    @Volatile var browserAgent: ThemeActivityCallback = ThemeActivityCallback.IN_APP
        set(value) {
            // Once a value has been set, later writes keep the stored value and only log it.
            if (overridden) {
                JallevanLog.log(SdkLogEvent.CUSTOM, "Browser agent already overridden by client with value $field")
                return
            }
            field = value
            overridden = true
        }
    @Volatile private var overridden: Boolean = false

    enum class ThemeActivityCallback {
        IN_APP,
        NATIVE;

        companion object {
            @JvmStatic
            fun fromInt(browserAgent: Int?): ThemeActivityCallback {
                // 1 maps to NATIVE, and any other value, including null, maps to IN_APP.
                return when (browserAgent) {
                    1 -> NATIVE
                    else -> IN_APP
                }
            }
        }
    }
}
