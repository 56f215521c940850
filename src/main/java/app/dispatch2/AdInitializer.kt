/*
 * Sets the ad debug flags from AdManager.isInstalledTopActivity and passes them to AdPack, two
 * loggers and, when subscriptions are built in, Billing. It then runs network SDK setup on
 * Dispatchers.IO alongside ad source and config setup in the caller's scope, and waits for both.
 */
package app.dispatch2

import android.content.Context
import android.util.Log
import com.kk.adpack.AdPack
import com.kk.adpack.config.DevConfig
import com.kk.subscribe.sdk.Billing
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.ad.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.AdInitializer(context: Context) {
    // The flags are set before either task starts, so both tasks read the final logging state.
    AdManager.hasInstallTopTestActivityApp = AdManager.isInstalledTopActivity(context)
    AdManager.isAdLogDebuggable = AdManager.hasInstallTopTestActivityApp

    if (AdManager.isAdLogDebuggable) {
        Log.i("AdPack:", " AdManager:  initial()：init start")
    }

    AdPack.devConfig = DevConfig(AdManager.isAdLogDebuggable)
    com.bralerix.plugin.utils.Log.setDevEnable(AdManager.isAdLogDebuggable)
    com.tallatro.util.Log.enabled = AdManager.isAdLogDebuggable
    if (BuildConfig.SUBSCRIBE_ENABLED) {
        Billing.DEBUG = AdManager.isAdLogDebuggable
    }

    // Both tasks are started before either is awaited, so they run at the same time; the second
    // stays on the caller's dispatcher.
    val adSdkInitDeferred = async(Dispatchers.IO) { AdNetworkInitAction(context) }
    val adInitDeferred = async { AdSdkInitAction(context) }

    // Any exception thrown inside a task is rethrown here by await.
    val initAdSdk = adSdkInitDeferred.await()
    val initAd = adInitDeferred.await()

    if (AdManager.isAdLogDebuggable) {
        Log.i("AdPack:", " AdManager:  initial()：init complete , sdkResult: $initAdSdk , configResult: $initAd")
    }
}
