/*
 * Forwards custom events and ad revenue to the Singular SDK. Each outcome is logged only when
 * AdManager reports that ad logging is on. Bundle params are flattened into a JSONObject of
 * strings before sending. The message builders produce the log text for each case.
 */
package com.bralerix.plugin.track.singular

import android.os.Bundle
import android.util.Log
import com.bralerix.plugin.ad.AdManager
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import org.json.JSONObject

/**
 * Attribution events for Singular: custom events with their parameters, and ad revenue.
 */
object SingularReporter {
    private const val TAG = "SingularReporter"

    /**
     * The message lambda runs only when logging is on, so nothing is built otherwise.
     */
    private fun log(message: () -> String) {
        if (AdManager.isAdLogDebuggable()) Log.d(TAG, message())
    }

    private fun toJson(bundle: Bundle?): JSONObject {
        val json = JSONObject()
        // Every value is stored as its toString, and a null value as ""; an Int 3 becomes "3".
        bundle?.keySet()?.forEach { key -> json.put(key, bundle.get(key)?.toString() ?: "") }
        return json
    }

    @JvmStatic
    fun customEvent(name: String, bundle: Bundle?) {
        // The Boolean that eventJSON returns decides which message is logged.
        val sent = Singular.eventJSON(name, toJson(bundle))
        log { if (sent) eventMessage(bundle, name) else failureMessage(null) + ", event: $name" }
    }

    @JvmStatic
    fun customEvent(layout: String, item: String, bundle: Bundle?) = customEvent("${layout}_$item", bundle)

    /**
     * Reports the revenue of a shown ad; zero or negative revenue is skipped.
     */
    @JvmStatic
    fun adRevenue(adData: SingularAdData) {
        // The attempt is logged before the revenue check, so skipped revenue still shows in the
        // log.
        log { adRevenueMessage(adData) }
        if (adData.revenue <= 0.0) {
            log { adRevenueSkippedMessage(adData) }
            return
        }
        Singular.adRevenue(adData)
        log { adRevenueReportedMessage(adData) }
    }

    @JvmStatic
    fun eventMessage(bundle: Bundle?, eventName: String): String = "customEvent: $eventName, params: $bundle"

    @JvmStatic
    fun failureMessage(error: Exception?): String = "Singular report failed: ${error?.message ?: "not sent"}"

    @JvmStatic
    fun adRevenueMessage(adData: SingularAdData): String =
        "adRevenue: ${adData.adPlatform}, ${adData.revenue} ${adData.currency}"

    @JvmStatic
    fun adRevenueReportedMessage(adData: SingularAdData): String = "adRevenue reported: ${adData.revenue}"

    @JvmStatic
    fun adRevenueSkippedMessage(adData: SingularAdData): String = "adRevenue skipped, revenue ${adData.revenue}"
}
