/*
 * Receives AppsFlyer unified deep link results and opens the matching activity through
 * AppsFlyerReporter.goToFruit. For a deferred link it first checks the shared
 * deferred_deep_link_processed_flag, so a link the conversion path has already opened is not
 * opened again; direct links skip that check. The route comes from deep_link_value, falling back
 * to the fruit_name parameter.
 */
package com.bralerix.plugin.track.appsflyer

import android.content.Context
import android.util.Log
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class DeepLinkRouter(private val context: Context): DeepLinkListener {
  /**
   * Same tag as AppsFlyerReporter, so both sides of the deep link flow log together.
   */
  private val TAG = "AppsFlyerReporter"

  override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
    when(deepLinkResult.status) {
      DeepLinkResult.Status.FOUND -> {
        Log.d(TAG, "Deep link found")
        val deepLinkObj: DeepLink = deepLinkResult.deepLink
        try {
          Log.d(TAG, "The DeepLink data is: $deepLinkObj")
        } catch (e: Exception) {
          Log.d(TAG, "DeepLink data came back null")
          return
        }
        // isDeferred is compared with true, so a null value is treated as a direct link.
        if (deepLinkObj.isDeferred == true) {
          Log.d(TAG, "This is a deferred deep link")
          if (AppsFlyerReporter.deferred_deep_link_processed_flag) {
            Log.d(
              TAG,
              "Deferred deep link was already processed by GCD. This iteration can be skipped."
            )
            AppsFlyerReporter.deferred_deep_link_processed_flag = false
            return
          }
        } else {
          Log.d(TAG, "This is a direct deep link")
        }
        Log.d(TAG, "$deepLinkObj")

        try {
          var deepLinkValStr: String?
          deepLinkValStr = deepLinkObj.deepLinkValue
          // An empty deep_link_value is treated as missing. If fruit_name is also missing or
          // empty, nothing is opened and the flag is left unchanged.
          if (deepLinkValStr == null || deepLinkValStr == "") {
            Log.d(TAG, "deep_link_value returned null")
            deepLinkValStr = deepLinkObj.getStringValue("fruit_name")

            if (deepLinkValStr == null || deepLinkValStr == "") {
              Log.d(TAG, "could not find Fruit name!")
              return
            } else {
              Log.d(
                TAG,
                "fruit_name is $deepLinkValStr. This is an old link"
              )
            }
          }
          Log.d(TAG, "The DeepLink will route to: $deepLinkValStr")
          // Set before routing so that initSuccess, if it later sees a first-launch conversion,
          // skips the same link; this happens for direct links too.
          AppsFlyerReporter.deferred_deep_link_processed_flag = true
          AppsFlyerReporter.goToFruit(context, deepLinkValStr, deepLinkObj)
        } catch (e: Exception) {
          e.printStackTrace()
          Log.e(TAG, "There's been an error: $e")
        }
      }

      DeepLinkResult.Status.NOT_FOUND -> Log.d(TAG, "Deep link not found");

      else -> Log.d(TAG, "There was an error getting Deep Link data: ${deepLinkResult.error}")
    }
  }
}
