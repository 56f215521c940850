package app.ads

import com.kk.adpack.load.LoadParams
import com.kk.adpack.util.getOrientationReadable

/**
 * Single-use message supplier for the inline adaptive banner size log.
 */
class InlineBannerSizeLog(
    private val params: LoadParams?,
    private val margin: Int,
    private val maxHeight: Int,
) : () -> String {
    /**
     * Building the text lazily defers the orientation lookup until the log is actually written; a
     * null params still yields a message.
     */
    override fun invoke(): String =
        "getInlineAdaptiveBannerSize: orientation: ${params?.adaptiveOrientation.getOrientationReadable()}, " +
            "margin: $margin, maxHeight: $maxHeight"
}
