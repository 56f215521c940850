/*
 * Lazily formats a network message: mode 0 gives an impression-for-other line, 1 a show failure,
 * and any other value a load error.
 */
package ad.report

class ErrorMessageBuilder(
    private val network: String,
    private val detail: String,
    private val mode: Int
) : () -> String {
    override fun invoke(): String {
        return when (mode) {
            0 -> "reportAdImpressionForOther: network: $network, precision: $detail"
            1 -> "$network onAdFailedToShow $detail"
            else -> "$network onAdLoadError $detail"
        }
    }
}
