/*
 * Registers ad sources and then loads the ad config through AdManager, and always returns true if
 * neither call throws.
 */
package app.dispatch2

import android.content.Context
import android.util.Log
import com.bralerix.plugin.ad.AdManager

suspend fun AdSdkInitAction(context: Context): Boolean {
    if (AdManager.isAdLogDebuggable) {
        Log.i("AdPack:", " AdManager:  initSdk：adConfig Task start")
    }
    AdManager.initAdSources()
    AdManager.initAdConfig(context)
    return true
}
