/*
 * Sends attribution, in-app event, purchase and ad revenue data to the AppsFlyer SDK and routes
 * deferred deep links to an activity. init must run first: it configures the SDK, registers a
 * conversion listener and a DeepLinkRouter, then starts the SDK. Conversion data then flows
 * through initSuccess, which stores it and may call goToFruit. The conversion path and
 * DeepLinkRouter share deferred_deep_link_processed_flag so that only one of them opens a deferred
 * link. Every reporting method does nothing unless BuildConfig.APPSFLYER_ENABLED is set, and runs
 * its SDK call inside checkReport so that SDK exceptions are logged rather than thrown to the
 * caller.
 */
package com.bralerix.plugin.track.appsflyer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.google.gson.Gson
import com.kk.adpack.admob.reprot.AdmobReport
import com.kk.adpack.max.report.MaxReport
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.BuildConfig
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

/**
 * 归因、变现相关数据上报到 AppsFlyer
 */
object AppsFlyerReporter {

  private const val APPSFLYER_KEY = "YOUR_APPSFLYER_DEV_KEY"

  private const val ONE_LINK_TEMPLATE_ID = "9qji"
  private const val TAG = "AppsFlyerReporter"
  private const val DL_ATTRS = "dl_attrs"

  /**
   * Handshake between the conversion path (initSuccess) and DeepLinkRouter: whichever handles a
   * first-launch deferred link sets this to true, and the other, finding it true, resets it to
   * false and skips opening the link again.
   */
  internal var deferred_deep_link_processed_flag = false
  /**
   * Set only in onConversionDataSuccess and read through hasVerifyReport as the guard against a
   * repeated init.
   */
  private var hasInitSuccessful = false
  private var hasStartSuccessful = false
  /**
   * Last non-null conversion map received, kept whether the install is organic or not; null until
   * the first successful conversion callback.
   */
  var conversionData: Map<String, Any>? = null

  /**
   * Runs report and catches any Exception, logging it with methodName, so a failing SDK call never
   * reaches the caller.
   */
  private fun checkReport(methodName: String, report: () -> Unit) {
    try {
      report()
    } catch (e: Exception) {
      e.printStackTrace()
      Log.e(TAG, "checkReport: $methodName: error: ${e.message}")
    }
  }

  @JvmStatic
  fun init(context: Context) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      // This guard holds only once conversion data has arrived; a successful start alone does not
      // set it.
      if (hasVerifyReport) {
        if (BuildConfig.DEV) Log.w(
          TAG, "init: already init "
        )
      } else {
        val instance = AppsFlyerLib.getInstance()
        if (BuildConfig.DEV) {
          instance.setDebugLog(true)
          instance.setLogLevel(AFLogger.LogLevel.VERBOSE)
        }
        // Conversion callbacks arrive asynchronously after start; only onConversionDataSuccess
        // goes on to initSuccess, and the other callbacks just log.
        instance.init(APPSFLYER_KEY,
          object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
              Log.i(TAG, "init: onConversionDataSuccess: map: $map")
              hasInitSuccessful = true
              initSuccess(context, map)
            }

            override fun onConversionDataFail(msg: String?) {
              Log.e(TAG, "init: onConversionDataFail: msg: $msg")
            }

            override fun onAppOpenAttribution(map: Map<String, String>?) {
              Log.i(TAG, "init: onAppOpenAttribution: map: $map")
            }

            override fun onAttributionFailure(msg: String?) {
              Log.e(TAG, "init: onAttributionFailure: msg: $msg")
            }
          },
          context
        )

        instance.setAppInviteOneLink(ONE_LINK_TEMPLATE_ID)

        // UDL
        val deepLinkRouter = DeepLinkRouter(context)
        // Registered before start is called, so the deep link result for this launch is delivered
        // to DeepLinkRouter.
        instance.subscribeForDeepLink(deepLinkRouter)

        instance.start(context.applicationContext, APPSFLYER_KEY, object :
          AppsFlyerRequestListener {
          override fun onSuccess() {
            Log.i(TAG, "start: onSuccess")
            hasStartSuccessful = true
          }

          override fun onError(errorCode: Int, errorMsg: String) {
            Log.e(TAG, "start: onError: errorCode: $errorCode, errorMsg: $errorMsg")
          }
        })
      }
    }
  }

  /**
   * A null map is logged and dropped without being stored. Only a non-organic first launch may
   * open a deferred link, and only if DeepLinkRouter has not already opened it.
   */
  private fun initSuccess(context: Context, conversionDataMap: MutableMap<String, Any>?) {
    if (conversionDataMap == null) {
      Log.d(TAG, "Conversion Failed: ")
      return
    }
    // get install attribution value
    val status = conversionDataMap["af_status"]
    Log.d(TAG, "::$status")
    Log.d(TAG, "Conversion Data: $conversionDataMap")

    // A missing af_status becomes the text "null" here and so takes the organic branch.
    if (status.toString() == "Non-organic") {
      // Only a Boolean true matches; any other value counts as a repeat launch.
      if (conversionDataMap["is_first_launch"] == true) {
        Log.d(TAG, "First time launching")
        if (deferred_deep_link_processed_flag) {
          Log.d(
            TAG,
            "Deferred deep link was already processed by UDL. The DDL processing in GCD can be skipped."
          )
          deferred_deep_link_processed_flag = false
        } else {
          deferred_deep_link_processed_flag = true
          // When a "fruit_name" value is present, it overwrites deep_link_value so that both link
          // formats route the same way.
          if (conversionDataMap.containsKey("fruit_name")) {
            val value = conversionDataMap["fruit_name"]
            conversionDataMap["deep_link_value"] = value as String
          }
          goToFruit(
            context, conversionDataMap["deep_link_value"].toString(),
            mapToDeepLinkObject(conversionDataMap)
          )
        }
      } else {
        Log.d(TAG, "Conversion: Not First Launch")
      }
    } else {
      Log.d(TAG, "Conversion: This is an organic install.")
    }
    conversionData = conversionDataMap
  }

  /**
   * Builds an activity class name by capitalising the first letter of fruitName and appending
   * "Activity", then starts that activity. For example, "apple" becomes AppleActivity, looked up
   * as <packageName>.AppleActivity. Any failure, such as an empty name or no such class, is caught
   * and logged, so a bad link never crashes the caller.
   */
  internal fun goToFruit(
    context: Context,
    fruitName: String?,
    dlData: DeepLink?,
  ) {
    if (fruitName == null) {
      Log.d(TAG, "Fruit name is null!")
      return
    }
    try {
      val className = fruitName.substring(0, 1).uppercase(Locale.ROOT) +
        fruitName.substring(1) + "Activity"
      val className_ = Class.forName(context.packageName + "." + className)
      val intent = Intent(context.applicationContext, className_)
      if (dlData != null) {
        // The deep link is passed as a Gson JSON string under DL_ATTRS for the target activity to
        // read.
        val dlDataInJson = Gson().toJson(dlData)
        intent.putExtra(DL_ATTRS, dlDataInJson)
      }
      // Required because the activity may be started from an application context rather than from
      // an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
      Log.e(TAG, "There's been an error: $e")
    }
  }

  /**
   * Serialises the conversion map to JSON with Gson and builds a DeepLink from it. A JSONException
   * yields null, and goToFruit then starts the activity without the DL_ATTRS extra.
   */
  private fun mapToDeepLinkObject(conversionDataMap: Map<String, Any>?): DeepLink? {
    return try {
      val conversionDataJson = Gson().toJson(conversionDataMap)
      val jsonObject = JSONObject(conversionDataJson)
      DeepLink.AFAdRevenueData(jsonObject)
    } catch (e: JSONException) {
      Log.d(TAG, "Error when converting map to DeepLink object: $e")
      null
    }
  }

  /**
   * Logs AdMob ad revenue, using an empty string when networkName or adUnitId is null and passing
   * formatLabel as ad_type.
   */
  @JvmStatic
  fun reportAdmob(report: AdmobReport) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("reportAdmob", {
        report.run {
          val adRevenueData = AFAdRevenueData(
            networkName ?: "",
            MediationNetwork.GOOGLE_ADMOB,
            currency,
            revenue
          )
          val extraParams: MutableMap<String, Any> = HashMap()
          extraParams["ad_unit"] = adUnitId ?: ""
          extraParams["ad_type"] = formatLabel
          AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, extraParams)
        }
      })
    }
  }

  /**
   * Logs an event with no parameters.
   */
  @JvmStatic
  fun reportEvent(eventName: String) {
    reportEvent(eventName, emptyMap())
  }

  /**
   * Joins layout and item with an underscore; for example, "home" and "banner" give the event
   * "home_banner".
   */
  @JvmStatic
  fun reportEvent(layout: String, item: String, bundle: Bundle?) {
    reportEvent(layout + "_" + item, bundle)
  }

  /**
   * Converts the Bundle with toExtraMap before logging, so a null or empty Bundle gives an event
   * with no parameters.
   */
  @JvmStatic
  fun reportEvent(eventName: String, bundle: Bundle?) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("reportEvent", {
        val context = ApplicationHelper.instance.context
        val map = toExtraMap(bundle)
        AppsFlyerLib.getInstance().logEvent(context, eventName, map)
      })
    }
  }

  @JvmStatic
  fun reportEvent(eventName: String, extra: Map<String, Any>) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("reportEvent", {
        val context = ApplicationHelper.instance.context
        AppsFlyerLib.getInstance().logEvent(context, eventName, extra)
      })
    }
  }

  /**
   * Follows the same path as reportEvent with a Bundle; only the method name used in error logs
   * differs.
   */
  @JvmStatic
  fun reportImpressionRevenue(eventName: String, bundle: Bundle?) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("reportImpressionRevenue", ({
        val context = ApplicationHelper.instance.context
        val map = toExtraMap(bundle)
        AppsFlyerLib.getInstance().logEvent(context, eventName, map)
      }))
    }
  }

  @JvmStatic
  fun reportPurchase(details: SkuDetails) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("reportPurchase", {
        val context = ApplicationHelper.instance.context
        // Converts micros to major currency units; for example, 4,990,000 micros becomes 4.99.
        val revenue = details.priceAmountMicros / 1000.0 / 1000
        val eventValue: MutableMap<String, Any> = HashMap()
        eventValue[AFInAppEventParameterName.CONTENT_ID] = details.sku
        eventValue[AFInAppEventParameterName.CONTENT_TYPE] = details.type
        eventValue[AFInAppEventParameterName.CURRENCY] = details.priceCurrencyCode
        eventValue[AFInAppEventParameterName.REVENUE] = revenue

        AppsFlyerLib.getInstance()
          .logEvent(
            context,
            AFInAppEventType.PURCHASE,
            eventValue
          )
      })
    }
  }

  /**
   * Logs AppLovin MAX ad revenue with the currency fixed to USD, using an empty ad_unit when
   * adUnitId is null.
   */
  @JvmStatic
  fun revenueMAX(report: MaxReport) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("revenueMAX", {
        report.run {
          val adRevenueData = AFAdRevenueData(
            networkName, MediationNetwork.APPLOVIN_MAX, "USD", revenue,
          )
          val extraParams: MutableMap<String, Any> = HashMap()
          extraParams["ad_unit"] = adUnitId ?: ""
          extraParams["ad_type"] = formatLabel
          AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, extraParams)
        }
      })
    }
  }

  /**
   * Passes the token to the SDK through updateServerUninstallToken, using the application context
   * from ApplicationHelper.
   */
  @JvmStatic
  fun setUnlockInstallToken(token: String) {
    if (BuildConfig.APPSFLYER_ENABLED) {
      checkReport("setUnlockInstallToken", {
        val context = ApplicationHelper.instance.context
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
      })
    }
  }

  /**
   * Copies every Bundle entry into a map and stores an empty string for any null value; every
   * branch otherwise stores the value unchanged.
   */
  private fun toExtraMap(extra: Bundle?): Map<String, Any> {
    if (extra == null || extra.isEmpty()) {
      return emptyMap()
    }
    val res: MutableMap<String, Any> = HashMap()
    for (key in extra.keySet()) {
      when (val value = extra[key]) {
        is String -> res[key] = value ?: ""
        is Double -> res[key] = value ?: ""
        is Int -> res[key] = value ?: ""
        is Float -> res[key] = value ?: ""
        else -> res[key] = value ?: ""
      }
    }
    return res
  }

  /**
   * True once conversion data has been received; init uses it to skip repeated setup.
   */
  val hasVerifyReport: Boolean
    get() = hasInitSuccessful

}
