/*
 * Extension on the sticker detail activity that waits out the reward manager's timeout, then acts
 * only if the network is connected. Otherwise it does nothing after the delay.
 */
package com.bralerix.ui.detail

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.sticker.StickerRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

/**
 * 超时处理: 超过[timeout]时间，跳转办工页面
 */
internal suspend fun StickerDetailActivity.timeoutGalvedexTask() {
    delay(GalvedexRewardManager.timeout)
    // 有网的情况下跳转办工页面
    if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
        // Cleared before the timeout page opens, so the ad listener's show request is off when the
        // page opens.
        adListener.requestToShow = false
        GalvedexRewardManager.openTimeoutPage(
            this, requestLauncher, TrackSpec().apply {
                putExtra("page_name", mReportPageName)
                putExtra("enter_type", "reward_video_timeout")
                putExtra("oid", StickerRewardAd.oid)
            }
        )
        // After the page is opened, the unlock view model is told the ad load event is false; the
        // tracking extras above record the page, the timeout entry type and the ad's oid.
        unlockViewModel.setUnlockAdLoadEvent(false)
    }
}
