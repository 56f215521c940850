/*
 * Turns each MAX event into one info log line with the oid, unit id, format code, network and
 * revenue of its MaxReport. The public methods differ only in the event label.
 */
package com.kk.adpack.max

import com.kk.adpack.max.report.MaxReport
import com.kk.adpack.util.Log

/**
 * Reports of MAX ad events. They are written to the ad pack's log only; nothing is sent anywhere.
 */
object MaxAdHelper {
    private fun log(event: String, report: MaxReport) =
        Log.i { "${report.oid}, Max $event: unit ${report.unitId}, format ${report.format}, network ${report.networkName}, revenue ${report.revenue}" }

    fun reportRevenue(report: MaxReport) = log("revenue", report)

    fun reportAdClicked(report: MaxReport) = log("clicked", report)

    fun reportRewardAdShow(report: MaxReport) = log("reward ad shown", report)

    fun reportRewardAdEarned(report: MaxReport) = log("reward earned", report)
}
