/*
 * Waits for the reward timeout, then, if the network is up, clears the activity's pending-ad flag
 * and opens the timeout page with tracking extras.
 */
package com.bralerix.selledor

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.ext.getPageName
import com.bralerix.plugin.ad.wallpaper.WallpaperRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

suspend fun timeoutReward(
    activity: AutoWallpaperDetailActivity
) {
    // If the coroutine is cancelled during this delay, nothing below runs.
    delay(GalvedexRewardManager.timeout)
    val netWorkConnected = NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)
    // When offline, nothing changes and adShowPending keeps its value.
    if(netWorkConnected) {
        activity.adShowPending = false
        val launcher = activity.launcher
        val spec = TrackSpec()
        spec.putExtra(
            "page_name",
            activity.intent.getPageName("")
        )
        spec.putExtra(
            "enter_type",
            "reward_video_timeout"
        )
        spec.putExtra("oid", WallpaperRewardAd.oid)
        GalvedexRewardManager.openTimeoutPage(activity, launcher, spec)
    }
}
