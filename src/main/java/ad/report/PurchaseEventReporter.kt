/*
 * Callback that takes an OnReporterHandler and forwards a Facebook purchase event with the stored
 * value, params and report.
 */
package ad.report

import android.os.Bundle

import com.kk.adpack.ext.report.AdPackReporter
import com.kk.adpack.ext.report.OnReporterHandler
import com.kk.adpack.report.AdReport

class PurchaseEventReporter(
    private val value: Double,
    private val params: Bundle,
    private val report: AdReport,
    private val reporter: AdPackReporter
) : (OnReporterHandler) -> Unit {

    override operator fun invoke(handler: OnReporterHandler) {
        // The currency is read from the reporter at invocation, not at construction.
        val currency = reporter.currency
        handler.onFacebookPurchaseEvent(value, params, report, currency)
    }
}
