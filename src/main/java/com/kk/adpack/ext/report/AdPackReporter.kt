/*
 * Holds process-wide reporter settings as mutable fields that Java reaches statically.
 */
package com.kk.adpack.ext.report

import java.util.Currency

/**
 * The ad pack's revenue reporter: the handler the app sets, and the currency of the reported
 * values (read at each report).
 */
object AdPackReporter {
    @JvmStatic
    var handler: OnReporterHandler? = null

    /**
     * Stays US dollars until the app sets another currency.
     */
    @JvmStatic
    var currency: Currency = Currency.getInstance("USD")
}
