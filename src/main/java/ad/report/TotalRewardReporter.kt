/*
 * Captures a report, a reward value and a count, and passes them unchanged to the handler's
 * total-reward event when invoked.
 */
package ad.report

import com.kk.adpack.ext.report.OnReporterHandler
import com.kk.adpack.report.AdReport

class TotalRewardReporter(
    private val report: AdReport,
    private val value: Double,
    private val count: Int
) : (OnReporterHandler) -> Unit {

    override fun invoke(handler: OnReporterHandler) {
        handler.onTotalRewardAdEvent(report, value, count)
    }

}
