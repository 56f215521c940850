/*
 * Builds a log line only when invoked; kinds other than 25 and 26 print the kind number followed
 * by the value.
 */
package androidx.activity.result

/**
 * Log line of the ad scenes: kind 25 lists the caches moved to refreshed scenes, kind 26 a
 * config that could not be computed.
 */
class StartupAnimationListener(private val value: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        25 -> "refreshAdConfig: caches moved to the new scenes: $value"
        26 -> "setAdConfig: config not computed: $value"
        else -> "$kind: $value"
    }
}
