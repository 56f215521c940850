/*
 * Sends revenue events to a reporter handler: mode 0 sends Total_Ads_Revenue_001 to both Facebook
 * and Singular, and other modes send ads_threshold to Singular only.
 */
package ad.report

import android.os.Bundle

import com.kk.adpack.ext.report.OnReporterHandler
import com.kk.adpack.report.AdReport

class RevenueEventReporter(
    private val params: Bundle,
    private val report: AdReport,
    private val mode: Int
) : (OnReporterHandler) -> Unit {

    override fun invoke(handler: OnReporterHandler) {
        when (mode) {
            0 -> {
                // Both events share the same params and report.
                handler.onFacebookEvent("Total_Ads_Revenue_001", params, report)
                handler.onSingularEvent("Total_Ads_Revenue_001", params, report)
            }
            else -> handler.onSingularEvent("ads_threshold", params, report)
        }
    }
}
