package com.bralerix.ui.detail

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.wallpaper.WallpaperRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

import kotlinx.coroutines.delay

class WallpaperRewardTimeout(private val activity: WallpaperDetailActivity) {
    // Waits for the reward timeout, then opens the timeout page if the network is available
    suspend fun waitAndOpen() {
        // The wait length is read from GalvedexRewardManager.timeout once, when the wait starts.
        delay(GalvedexRewardManager.timeout)
        if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
            // When offline, nothing happens after the delay. When online, the unlock wait is
            // closed before the timeout page opens and the reward reloads.
            activity.viewModel.closeWaitUnlock()
            GalvedexRewardManager.openTimeoutPage(activity, activity.requestLauncher, TrackSpec().apply {
                putExtra("page_name", activity.source)
                putExtra("enter_type", "reward_video_timeout")
                putExtra("oid", WallpaperRewardAd.oid)
            })
            activity.sharedViewModel.loadReward(false)
        }
    }
}
