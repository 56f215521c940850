/*
 * Receives the reports the ad pack builds, each with the AdReport it came from, and supplies the
 * context.
 */
package com.kk.adpack.ext.report

import android.content.Context
import android.os.Bundle
import com.kk.adpack.report.AdReport
import java.util.Currency

/**
 * The app's side of the ad pack's revenue reports: where the events go (Facebook, Singular) and
 * the context for the report's own preferences.
 */
interface OnReporterHandler {
    val context: Context?

    fun onFacebookEvent(name: String, params: Bundle, report: AdReport)

    /**
     * value is an amount in the currency passed alongside it.
     */
    fun onFacebookPurchaseEvent(value: Double, params: Bundle, report: AdReport, currency: Currency)

    fun onSingularEvent(name: String, params: Bundle, report: AdReport)

    fun onTotalRewardAdEvent(report: AdReport, value: Double, count: Int)
}
