/*
 * Reads the remote "ad_config" string and hands it to AdPack together with the bundled raw
 * ad_config resource. It then refreshes the reward, ad count and theme configs in that order.
 */
package app.dispatch2

import android.util.Log
import com.kk.adpack.AdPack
import com.bralerix.application.ApplicationHelper
import com.bralerix.newtheme.NewThemeHelper
import com.bralerix.plugin.ad.AdManager
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.main.AdCountHelper

suspend fun RemoteAdConfigUpdater() {
    val adConfig: String = RemoteConfigHelper.getString("ad_config")
    // An empty remote value returns at once, so AdPack and all three dependent configs are left
    // untouched.
    if (adConfig.isEmpty()) {
        if (AdManager.isAdLogDebuggable) {
            Log.e("AdPack:", " AdManager:  onRemoteUpdate: remote AdConfig is null")
        }
        return
    }
    AdPack.setAdConfig(ApplicationHelper.getInstance().context, adConfig, com.bralerix.plugin.R.raw.ad_config)
    GalvedexRewardManager.fetchRewardConfig(true)
    AdCountHelper.fetchAdCountConfig()
    NewThemeHelper.refreshConfig()
}
