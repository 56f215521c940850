/*
 * Follows the same steps as AgainTimeoutCoroutine but acts on AiUnlockDialogFragment. After the
 * timeout, and only if the device is online, it clears adShowPending, opens the timeout page and
 * starts the AI request.
 */
package com.quaberia.diy.theme.ai.dialog

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.ai.DiyAiUnlockRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimeoutCoroutine(val fragment: AiUnlockDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeout=GalvedexRewardManager.getTimeout()
         // If the coroutine is cancelled before the timeout, delay throws CancellationException
         // and none of the steps below run.
         delay(timeout)
        if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
            fragment.adShowPending = false
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // wait ends, so startAiRequest is skipped.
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
