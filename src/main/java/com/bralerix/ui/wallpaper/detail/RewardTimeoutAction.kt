/*
 * After the reward timeout elapses, opens the reward timeout page from the wallpaper detail
 * activity with tracking extras and reloads the reward, provided the network is connected.
 */
package com.bralerix.ui.wallpaper.detail

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.wallpaper.WallpaperRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

suspend fun RewardTimeoutAction(activity: WallpaperDetailNewActivity) {
    delay(GalvedexRewardManager.getTimeout())
    val isNetWorkOk =
        NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)
    // When offline, neither the ad listener's show request, the timeout page nor the reward reload
    // is touched.
    if (isNetWorkOk) {
        activity.adListener.requestToShow = false
        GalvedexRewardManager.openTimeoutPage(
            activity,
            activity.requestLauncher,
            TrackSpec().apply {
                putExtra("page_name", activity.source)
                putExtra("enter_type", "reward_video_timeout")
                putExtra("oid", WallpaperRewardAd.oid)
            }
        )
        activity.sharedViewModel.loadReward(false)
    }
}
