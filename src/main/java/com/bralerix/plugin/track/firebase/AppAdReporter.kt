/*
 * Turns AdMob paid-event amounts into revenue events for Firebase, Facebook, Singular and, when
 * remote config enables it, AppsFlyer. reportAdmobImpressionRevenue sends one event per
 * impression. reportAdmobTotalAdsRevenue feeds checkCombinationAdsRevenueReporter, which keeps
 * five running totals: a sub-cent carry for Total_Ads_Revenue_001, a purchase accumulator, an
 * ads_threshold accumulator, a lifetime grand total, and the cent-truncated grand total from the
 * last Ad_Revenue_xxxx event. The totals live in fields and are loaded from SharedPreferences when
 * all three carry fields read zero. They are written back together after every amount.
 */
package com.bralerix.plugin.track.firebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.os.bundleOf

import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.AdManager
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.track.appsflyer.AppsFlyerReporter
import com.bralerix.plugin.track.fb.FacebookReporter
import com.bralerix.plugin.track.singular.SingularReporter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

/**
 *
 * 广告统计上报
 */
object AppAdReporter {

    /**
     * Created from the application context on first access, which happens inside initRevenue.
     */
    private val preferences: SharedPreferences by lazy { createPreferences() }

    /**
     * Used only for the Facebook purchase event; every bundle here also carries the literal "USD".
     */
    private val currency: Currency = Currency.getInstance("USD")

    // 广告展示 广告收益统计
    private const val NAME_AD_IMPRESSION_REVENUE = "Ad_Impression_Revenue"

    const val KEY_OID_NAME = "oid"

    // Ad_Revenue_00xx
    private const val MAX_REPORT_NAME_LENGTH = 4
    /**
     * Fallback name that getReportName returns when formatting throws.
     */
    private const val NAME_GRAND_AD_REVENUE_0001 = "Ad_Revenue_0001"
    /**
     * Formats amounts truncated to two decimals; see createDecimalFormat.
     */
    private val decimalFormat: DecimalFormat by lazy { createDecimalFormat() }

    private const val TAG = "AppAdReporter"

    // Total_Ads_Revenue_000
    private const val NAME_TOTAL_ADS_REVENUE_001 = "Total_Ads_Revenue_001"

    // Total_Ads_Revenue_000
    private var previousCache = 0F

    // Ad_Revenue_xxxx
    private var previousGrandValue = 0F

    // Ad_Revenue_xxxx
    private var lastReportValue = 0F

    // Purchase 事件统计
    private var previousRemoteValue = 0F

    /**
     * One preference key per running total; initRevenue and commitToCache must use the same five
     * keys.
     */
    private const val KEY_TOTAL_REVENUE_CACHE_VALUE = "total_revenue_cache"
    private const val KEY_GRAND_TOTAL_REVENUE_CACHE = "grand_total_revenue_cache"
    private const val KEY_REPORT_GRAND_REVENUE_CACHE = "grand_report_revenue_cache"
    private const val KEY_REMOTE_REPORT_TOTAL_CACHE = "remote_report_revenue_cache"
    private const val KEY_REMOTE_THRESHOLD_CACHE = "remote_revenue_threshold_cache"
    private const val SP_FILE_NAME = "app_ad_track"

    private const val EVENT_ADS_THRESHOLD_NAME = "ads_threshold"

    // ads_threshold 广告收获统计事件, 超过阈值会上送一遍事件
    private var previousThresholdValue = 0F

    // 每次成功获取广告的金额数
    fun reportAdmobTotalAdsRevenue(adValue: AdValue) {
        try {
            // Converts micros to currency units, so 2500 micros becomes 0.0025. Any exception is
            // printed and that amount is not counted.
            val currencyValue = adValue.valueMicros / 1000000.0
            checkCombinationAdsRevenueReporter(currencyValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkCombinationAdsRevenueReporter(revenue: Double) {
        // Zero in all three fields is taken to mean "not loaded yet". In that case the stored
        // values, or zeros where none are stored, are read before any total is used.
        if (previousGrandValue == 0F
            && previousCache == 0F
            && lastReportValue == 0F
        ) {
            // 启动初始化数据
            initRevenue()
        }

        /******* 1. 统计上报广告总收益 *******/
        val currentAllRevenueValue = previousCache + revenue
        var commitCacheValue: Float
        // Amounts under one cent are carried forward. A carry of 0.006 plus 0.0025 gives 0.0085,
        // which is stored. The next 0.0025 makes 0.011, which is reported as value 0.011 and
        // resets the carry to 0.
        if (currentAllRevenueValue >= 0.01) {
            val paramBundle = bundleOf(
                "value" to currentAllRevenueValue,
                "currency" to "USD",
            )
            FirebaseReporter.logEvent(
                name = NAME_TOTAL_ADS_REVENUE_001,
                params = paramBundle
            )
            FacebookReporter.revenueEvent(
                name = NAME_TOTAL_ADS_REVENUE_001,
                bundle = paramBundle
            )
            SingularReporter.customEvent(NAME_TOTAL_ADS_REVENUE_001, paramBundle)
            commitCacheValue = 0F
        } else {
            commitCacheValue = currentAllRevenueValue.toFloat()
        }

        /********* 2. 统计purchase 事件 ********/
        val remotePurchaseValue = remoteReportTotalValue
        // Stays -1 when the remote purchase value is missing or not positive, and that -1 is what
        // gets stored as previousRemoteValue.
        var purchaseCacheValue = -1F
        if (remotePurchaseValue > 0F) {
            val currentRemoteValue = previousRemoteValue + revenue
            // With a remote value of 0.5, amounts add up until the sum reaches 0.5 or more. The
            // whole sum is then sent as a Facebook purchase and the accumulator restarts at 0.
            if (currentRemoteValue >= remotePurchaseValue) {
                // 超过阈值上送
                val paramBundle = bundleOf(
                    "value" to currentRemoteValue,
                    "currency" to "USD",
                )
                FacebookReporter.logPurchase(currentRemoteValue, currency, paramBundle)
                purchaseCacheValue = 0F
            } else {
                purchaseCacheValue = currentRemoteValue.toFloat()
            }
        }

        /********* 3. 统计ads_threshold事件 ********/
        val thresholdValue = checkFirebaseThresholdValueReport(revenue)

        /********* 4. 统计所有广告的收益记录 ********/
        var lastCacheValue = lastReportValue
        // Unlike the other accumulators, the grand total only grows and is never reset.
        val gcrValue = previousGrandValue + revenue
        // Measures growth since the last cent-truncated report, so each Ad_Revenue event marks at
        // least one more cent.
        val reportDiff = gcrValue - lastReportValue
        if (AdManager.isAdLogDebuggable) {
            Log.d(TAG, "checkCombinationAdsRevenueReporter: currentAllGrandValue: $gcrValue " +
                    ", revenue: $revenue , grandDiffValue: $reportDiff , lastReportValue: $lastReportValue"
            )
        }
        // 字段保存2位小数，低于0.01不上送
        if (reportDiff >= 0.01) {
            val paramBundle = bundleOf(
                "value" to gcrValue,
                "currency" to "USD",
            )
            val runReportName = getReportName(gcrValue)
            FirebaseReporter.logEvent(
                name = runReportName,
                params = paramBundle
            )
            FacebookReporter.revenueEvent(
                name = runReportName,
                bundle = paramBundle
            )
            SingularReporter.customEvent(runReportName, paramBundle)
            // Stores the reported total truncated to cents, so the leftover fraction counts toward
            // the next step. With lastReportValue 0.05, a grand total of 0.0577 gives a diff of
            // 0.0077 and no event. A total of 0.0607 gives 0.0107, reports Ad_Revenue_0006 and
            // stores 0.06.
            lastCacheValue = BigDecimal(gcrValue.toString()).setScale(2, RoundingMode.DOWN).toFloat()
        }
        val grandCommitCacheValue = gcrValue.toFloat()

        // All five totals are saved after every amount, including those that did not change.
        commitToCache(commitCacheValue, grandCommitCacheValue, lastCacheValue, purchaseCacheValue, thresholdValue)
    }

    /**
     * Returns 0 both when the threshold is disabled and right after the event fires; otherwise it
     * returns the sum still below the threshold.
     */
    private fun checkFirebaseThresholdValueReport(revenue: Double): Float {
        val remoteThresholdValue = remoteReportTotalAdThreshold
        var resultThresholdValue = 0F
        if (remoteThresholdValue > 0) {
            val currentThreshold = previousThresholdValue + revenue
            if (currentThreshold >= remoteThresholdValue) {
                // 超过阈值上送
                val paramBundle = bundleOf(
                    "value" to currentThreshold,
                    "currency" to "USD",
                )
                FirebaseReporter.logEvent(EVENT_ADS_THRESHOLD_NAME, paramBundle)
                SingularReporter.customEvent(EVENT_ADS_THRESHOLD_NAME, paramBundle)
            } else {
                resultThresholdValue = currentThreshold.toFloat()
            }
        }
        return resultThresholdValue
    }

    private fun commitToCache(
        totalValue: Float,
        totalGrandValue: Float,
        reportValue: Float,
        remoteTotalValue: Float,
        remoteThresholdValue: Float
    ) {
        // The fields are updated before the write, so a failed commit is only logged while the
        // in-memory totals still advance.
        previousCache = totalValue
        previousGrandValue = totalGrandValue
        lastReportValue = reportValue
        previousRemoteValue = remoteTotalValue
        previousThresholdValue = remoteThresholdValue

        preferences.editReport(commit = true) {
            putFloat(KEY_TOTAL_REVENUE_CACHE_VALUE, totalValue)
            putFloat(KEY_GRAND_TOTAL_REVENUE_CACHE, totalGrandValue)
            putFloat(KEY_REPORT_GRAND_REVENUE_CACHE, reportValue)
            putFloat(KEY_REMOTE_REPORT_TOTAL_CACHE, remoteTotalValue)
            putFloat(KEY_REMOTE_THRESHOLD_CACHE, remoteThresholdValue)
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun SharedPreferences.editReport(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        action(editor)
        // commit writes synchronously and reports success, so the totals are on disk before this
        // returns. apply only queues the write and gives no result.
        if (commit) {
            if (!editor.commit()) {
                Log.e("AppAdReporter", "editReport fail ")
            }
        } else {
            editor.apply()
        }
    }

    /**
     * Builds a four-digit suffix from the amount in cents. The value is truncated to two decimals,
     * left-padded with zeros to four digits, and the decimal point is dropped.
     */
    private fun getReportName(revenue: Double): String {
        return try {
            val scaleValue = decimalFormat.format(revenue)
            val numberBuilder = StringBuilder("Ad_Revenue_")
            val numberBuilderEnd = StringBuilder()
            val lastPlaceIndex = scaleValue.length - 1
            // outSize is the number of leading zeros to add. 0.0607 formats as ".06" (length 3),
            // giving 2 zeros and Ad_Revenue_0006. 1.23 gives 1 zero and Ad_Revenue_0123. 12.34
            // gives 0 zeros and Ad_Revenue_1234.
            val outSize = MAX_REPORT_NAME_LENGTH - lastPlaceIndex
            if (outSize in 1..<MAX_REPORT_NAME_LENGTH) {
                var tempOutSize = outSize
                while (tempOutSize > 0) {
                    numberBuilderEnd.append("0")
                    tempOutSize--
                }
            }
            val lastValue = scaleValue.toCharArray()
            for (tempChar in lastValue) {
                if (tempChar == '.') continue
                // Digits after the fourth are dropped, so 123.45 also yields Ad_Revenue_1234.
                if (numberBuilderEnd.length < MAX_REPORT_NAME_LENGTH) {
                    numberBuilderEnd.append(tempChar)
                }
            }
            numberBuilder.append(numberBuilderEnd)
            val resultName = numberBuilder.toString()
            if (AdManager.isAdLogDebuggable) {
                Log.i(TAG, "getReportName() revenue: $revenue , scaleValue: $scaleValue" +
                        ", outSize: $outSize , name: $resultName"
                )
            }
            resultName
        } catch (e: Exception) {
            e.printStackTrace()
            NAME_GRAND_AD_REVENUE_0001
        }
    }

    private fun initRevenue() {
        // Absent keys read as 0, so on a first run every total starts at zero.
        previousCache = preferences.getFloat(KEY_TOTAL_REVENUE_CACHE_VALUE, 0F)
        previousGrandValue = preferences.getFloat(KEY_GRAND_TOTAL_REVENUE_CACHE, 0F)
        lastReportValue = preferences.getFloat(KEY_REPORT_GRAND_REVENUE_CACHE, 0F)
        previousRemoteValue = preferences.getFloat(KEY_REMOTE_REPORT_TOTAL_CACHE, 0F)
        previousThresholdValue = preferences.getFloat(KEY_REMOTE_THRESHOLD_CACHE, 0F)
    }


    fun reportAdmobImpressionRevenue(oid: String, adValue: AdValue, adUnitId: String?, networkName: String?) {
        try {
            // Uses the same micros conversion as the totals, but this event is sent for every
            // impression with no carry or threshold.
            val currencyValue = adValue.valueMicros / 1000000.0
            val paramBundle = bundleOf(
                KEY_OID_NAME to oid,
                FirebaseAnalytics.Param.AD_PLATFORM to "Admob",
                FirebaseAnalytics.Param.AD_SOURCE to (networkName ?: ""),
                FirebaseAnalytics.Param.AD_UNIT_NAME to (adUnitId ?: ""),
                "currency" to "USD",
                "value" to currencyValue
            )
            FirebaseReporter.logEvent(NAME_AD_IMPRESSION_REVENUE, paramBundle)
            SingularReporter.customEvent(NAME_AD_IMPRESSION_REVENUE, paramBundle)
            // Read from remote config on every call, so AppsFlyer reporting can switch on or off
            // while the app runs.
            if (hasReportAppsFlyerAdRevenue) {
                AppsFlyerReporter.reportImpressionRevenue(NAME_AD_IMPRESSION_REVENUE, paramBundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createPreferences(): SharedPreferences {
        // Requires ApplicationHelper to have a context by the time preferences are first used.
        val app = ApplicationHelper.getInstance().context
        return app.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
    }

    private val hasReportAppsFlyerAdRevenue: Boolean
        get() {
            val adRevenueKey = "ad_impression_revenue_af"
            val reportAppsFlyer = RemoteConfigHelper.getString(adRevenueKey)
            // Only the exact string "1" enables AppsFlyer reporting; an empty or any other value
            // leaves it off.
            return reportAppsFlyer == "1"
        }

    private val remoteReportTotalAdThreshold: Float
        get() {
            val thresholdKey = "ads_threshold"
            return try {
                val thresholdValue = RemoteConfigHelper.getString(thresholdKey)
                // An empty or unparseable value, or anything thrown by remote config, yields 0,
                // and 0 turns the ads_threshold event off.
                if (thresholdValue.isEmpty()) {
                    0F
                } else {
                    val threshold = thresholdValue.toFloatOrNull() ?: 0F
                    threshold
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                0F
            }
        }

    private val remoteReportTotalValue: Float
        get() {
            val totalKey = "purchase_threshold_value"
            return try {
                val totalValue = RemoteConfigHelper.getString(totalKey)
                // Parsed the same way as the threshold; 0 turns off the purchase event in step 2.
                if (totalValue.isEmpty()) {
                    0F
                } else {
                    val tempValue = totalValue.toFloatOrNull() ?: 0F
                    tempValue
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                0F
            }
        }
}

private fun createDecimalFormat(): DecimalFormat {
    // Locale.ENGLISH fixes '.' as the separator that getReportName skips. The "#" integer part
    // drops a leading zero, so 0.06 formats as ".06".
    val format = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    // DOWN truncates instead of rounding, so 0.069 becomes ".06" and the event name never runs
    // ahead of the whole cents earned.
    format.roundingMode = RoundingMode.DOWN
    return format
}
