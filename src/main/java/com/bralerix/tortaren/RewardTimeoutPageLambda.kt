/*
 * Waits GalvedexRewardManager.timeout, then acts only if the network is connected: it clears
 * adListener.requestToShow, opens the timeout page with tracking extras for this page and ad oid,
 * and hides the ad loading indicator. When offline it does nothing after the delay.
 */
package com.bralerix.tortaren

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.diy.DiyThemeRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

internal suspend fun DiyThemeSaveActivity.rewardTimeoutPageLambda() {
    // Suspends, so cancelling the calling coroutine before the timeout skips all of the handling
    // below.
    delay(GalvedexRewardManager.timeout)
    // 加载广告超时
    if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
        adListener.requestToShow = false
        GalvedexRewardManager.openTimeoutPage(
            this, requestLauncher,
            TrackSpec().apply {
                putExtra("page_name", "diy_finish_page")
                putExtra(
                    "enter_type",
                    "reward_video_timeout"
                )
                putExtra("oid", DiyThemeRewardAd.oid)
            })
        hideAdLoading()
    }
}
