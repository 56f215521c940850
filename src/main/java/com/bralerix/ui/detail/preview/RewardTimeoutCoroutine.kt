/*
 * Waits for the reward timeout, then opens the timeout page when the fragment is still attached
 * and the network is up. Cancelling the calling coroutine during the delay skips everything after
 * it. A detached fragment or no connection also ends it quietly, with no state changed.
 */
package com.bralerix.ui.detail.preview

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.sticker.StickerRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

suspend fun rewardTimeoutCoroutine(fragment: StickerPreviewFragment) {
    val timeout = GalvedexRewardManager.getTimeout()
    delay(timeout)
    val activity = fragment.activity ?: return
    val context = ApplicationHelper.getInstance().context
    if (!NetworkTools.isNetworkConnected(context)) return
    // Cleared before the page opens, and the unlock ad load event is reset to false only after it
    // opens.
    fragment.adListener.requestToShow = false
    GalvedexRewardManager.openTimeoutPage(activity, fragment.requestLauncher, TrackSpec().apply {
        putExtra("page_name", fragment.viewModel.pageName)
        putExtra("enter_type", "reward_video_timeout")
        putExtra("oid", StickerRewardAd.getOid())
    })
    fragment.unlockViewModel.setUnlockAdLoadEvent(false)
}
