/*
 * Builds a fresh two-decimal price formatter on each call, with English symbols so the separator
 * is always a dot.
 */
package ad.report

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceFormatFactory : () -> DecimalFormat {
    companion object {
        val instance = PriceFormatFactory()
    }

    override fun invoke(): DecimalFormat {
        val format = DecimalFormat(
            "#.00",
            DecimalFormatSymbols.getInstance(Locale.ENGLISH)
        )
        // Rounding down truncates, so 1.239 gives 1.23 and 0.5 gives .50.
        format.roundingMode = RoundingMode.DOWN
        return format
    }
}
