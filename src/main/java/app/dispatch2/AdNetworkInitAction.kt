/*
 * Starts AdMob and then AppLovin through AdManager, and always returns true if neither call
 * throws.
 */
package app.dispatch2

import android.content.Context
import android.util.Log
import com.bralerix.plugin.ad.AdManager

fun AdNetworkInitAction(context: Context): Boolean {
    if (AdManager.isAdLogDebuggable) {
        Log.i("AdPack:", " AdManager:  initSdk：sdk Task Admob/Applovin start")
    }
    AdManager.initAdMob(context)
    AdManager.initApplovinSdk(context)
    return true
}
