/*
 * Forwards app events and ad revenue to the Facebook App Events logger held in one object. init
 * must run first, because the reporting methods check that the logger has been set and silently
 * drop the event otherwise. The two ad-revenue entry points take network, format and unit data
 * from an AppLovin MAX report or an AdMob report. Both feed one private method, which builds the
 * shared parameter bundle and logs an "AdImpression" event.
 */
package com.bralerix.plugin.track.fb

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.applovin.mediation.MaxAd
import com.facebook.appevents.AppEventsLogger
import com.kk.adpack.admob.reprot.AdmobReport
import com.kk.adpack.max.report.MaxReport
import com.bralerix.plugin.utils.Log

import java.util.Currency

object FacebookReporter {

    /**
     * Set only by init. Because it is lateinit, reading it before init throws, which is why the
     * reporting methods test isInitialized first.
     */
    private lateinit var logger: AppEventsLogger

    private val TAG = "FacebookReporter"

    fun init(context: Context) {
        logger = AppEventsLogger.newLogger(context)
    }

    fun log() {
        logger.logPurchase(null, null, null)
    }

    fun customEvent(
        layout: String,
        item: String,
        extra: Bundle?,
    ) {
        if (!::logger.isInitialized) {
            return
        }
        Log.d(TAG) { "$layout $item $extra" }
        // The event name joins layout and item with an underscore, so layout "home" and item
        // "click" log the event "home_click".
        val eventValue = "${layout}_$item"
        logger.logEvent(eventValue, extra)
    }

    fun customEvent(name: String, extra: Bundle?) {
        if (!::logger.isInitialized) {
            return
        }
        Log.d(TAG) { "$name  $extra" }
        logger.logEvent(name, extra)
    }

    fun logPurchase(value: Double, currency: Currency?, bundle: Bundle?) {
        if (!::logger.isInitialized) {
            return
        }
        Log.d(TAG) { "logPurchase $value , $bundle" }
        // App Events takes the purchase amount as a BigDecimal, so the Double is converted here;
        // the currency and bundle are passed on as given.
        logger.logPurchase(value.toBigDecimal(), currency, bundle)
    }

    fun revenueMAX(report: MaxReport) {
        // A report without a MaxAd is dropped. Every MAX amount is tagged as USD with the AppLovin
        // platform name.
        val maxAd: MaxAd = report.maxAd ?: return
        val revenueValue = maxAd.revenue
        val networkName = maxAd.networkName
        val formatLabel = maxAd.format.label
        val adUnitName = maxAd.adUnitId
        revenue(
            adPlatform = "AppLovin",
            currency = "USD",
            revenueValue = revenueValue,
            adNetworkName = networkName,
            formatLabel = formatLabel,
            adUnitName = adUnitName,
        )
    }

    fun revenueAdMob(report: AdmobReport) {
        // A missing network name becomes "unknown" and a missing unit id becomes an empty string,
        // so revenue always receives non-null strings.
        val networkName = report.networkName ?: "unknown"
        revenue(
            adPlatform = PLATFORM_ADMOB,
            currency = report.currency,
            revenueValue = report.revenue,
            adNetworkName = networkName,
            formatLabel = report.formatLabel,
            adUnitName = report.adUnitId ?: "",
        )
    }

    @Suppress("SameParameterValue")
    private fun revenue(
        adPlatform: String,
        currency: String,
        revenueValue: Double,
        adNetworkName: String,
        formatLabel: String,
        adUnitName: String,
    ) {
        if (!::logger.isInitialized) {
            return
        }
        // Currency and ad format go in through bundleOf and the rest through explicit puts. The
        // revenue is both a bundle parameter and the event's value to sum, so App Events can total
        // it.
        val params = bundleOf(
            "fb_currency" to currency,
            "ad_type" to formatLabel,
        )
        params.putString(PARAM_AD_PLATFORM, adPlatform)
        params.putString(PARAM_AD_UNIT_ID, adUnitName)
        params.putString(PARAM_AD_MEDIATION_PLATFORM, adNetworkName)
        params.putDouble(PARAM_AD_REVENUE, revenueValue)
        val impression = "AdImpression"
        logger.logEvent(impression, revenueValue, params)
    }

    fun revenueEvent(name: String, bundle: Bundle?) {
        if (!::logger.isInitialized) {
            return
        }
        Log.d(TAG) { "$name $bundle" }
        logger.logEvent(name, bundle)
    }
}

private const val PLATFORM_APPLOVIN = "AppLovin"

private const val PLATFORM_ADMOB = "AdMob"

private const val PARAM_AD_MEDIATION_PLATFORM = "ad_mediation_platform"

private const val PARAM_AD_REVENUE = "ad_revenue"

private const val PARAM_AD_PLATFORM = "ad_platform"

private const val PARAM_AD_UNIT_ID = "ad_unit_id"

private const val AD_REVENUE_EVENT_NAME = "AdImpressionCustom"
