/*
 * Reports an ad impression through the service's manager; a null manager throws.
 */
package app.almemex

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest

suspend fun AlmeMexService.reportImpressionSuspend(request: ReportImpressionRequest) = manager!!.reportImpression(request)
