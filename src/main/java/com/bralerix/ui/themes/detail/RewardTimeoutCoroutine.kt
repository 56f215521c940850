/*
 * Waits for the timeout that GalvedexRewardManager gives, then acts only if the network is
 * connected. In that case it clears the activity's ad request flag, opens the timeout page with
 * tracking extras and posts false to the shared unlock-ad-load event. When offline after the delay
 * it does nothing. Cancelling during the delay stops it before any UI change.
 */
package com.bralerix.ui.themes.detail

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

suspend fun rewardTimeout(activity: ThemeDetailActivity) {
    val timeOut = GalvedexRewardManager.getTimeout()
    delay(timeOut)
    if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
        activity.adListener.requestToShow = false
        GalvedexRewardManager.openTimeoutPage(
            activity,
            activity.requestLauncher,
            TrackSpec().apply {
                // A missing page_name extra is sent as an empty string.
                putExtra("page_name", activity.intent.getStringExtra("page_name") ?: "")
                putExtra("enter_type", "reward_video_timeout")
                putExtra("oid", KeyboardRewardAd.oid)
            }
        )
        activity.sharedViewModel.setUnlockAdLoadEvent(false)
    }
}
