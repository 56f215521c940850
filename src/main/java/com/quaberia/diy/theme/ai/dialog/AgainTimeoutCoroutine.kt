/*
 * Waits out the reward timeout from GalvedexRewardManager for the repeat unlock dialog. Then, only
 * if the device is online, it clears adShowPending, opens the timeout page with tracking extras
 * and calls startAiRequest on the fragment's view model.
 */
package com.quaberia.diy.theme.ai.dialog

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.ai.DiyAiUnlockRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AgainTimeoutCoroutine(val fragment: AiUnlockAgainDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeout=GalvedexRewardManager.getTimeout()
         // delay throws CancellationException if the coroutine is cancelled during the wait, so
         // nothing below runs in that case.
         delay(timeout)
        // If the device is offline once the wait ends, the coroutine just ends: adShowPending
        // stays set and no page or request starts.
        if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
            fragment.adShowPending = false
            GalvedexRewardManager.openTimeoutPage(
                fragment.requireActivity(), fragment.requestLauncher,
                TrackSpec().apply {
                    putExtra(
                        "page_name",
                        fragment.reportPageName
                    )
                    putExtra("enter_type", "reward_video_timeout")
                    putExtra("oid", DiyAiUnlockRewardAd.oid)
                })
            fragment.viewModel.startAiRequest()
        }

    }
}
