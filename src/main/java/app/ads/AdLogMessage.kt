package app.ads

import android.os.Bundle

/**
 * Single-use message supplier for ad request and reporting logs.
 */
class AdLogMessage(
    private val title: String,
    private val value: Bundle?,
    private val kind: Int,
) : () -> String {
    /**
     * The text is built only when invoked, so logging that is turned off never formats the Bundle.
     */
    override fun invoke(): String = when (kind) {
        0 -> "$title Admob: add range request extra: $value"
        // Kinds 0 and 1 produce the same text.
        1 -> "$title Admob: add range request extra: $value"
        else -> "AdPackReporter, firebase: $title, $value"
    }
}
