/*
 * After waiting out the reward timeout, and only while the device has a network connection, closes
 * the pending unlock ad on the view model, opens the timeout page with tracking extras, and puts
 * the activity into its locked-cover state. The quick-set zone is shown only when the unlock
 * fragment is visible. When offline, nothing happens after the delay.
 */
package com.bralerix.ui.themes.group.detail

import com.common.util.NetworkTools
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.ad.themepack.SuperThemeRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import kotlinx.coroutines.delay

class GalvedexTimeoutTask(
    private val activity: ThemePackDetailActivity
) {
    suspend fun run() {
        // Suspends for GalvedexRewardManager.timeout; if the calling coroutine is cancelled first,
        // none of the timeout handling below runs.
        delay(GalvedexRewardManager.timeout)
        if (NetworkTools.isNetworkConnected(ApplicationHelper.getInstance().context)) {
            activity.viewModel.closeWaitUnlockAd()
            GalvedexRewardManager.openTimeoutPage(
                activity,
                activity.requestLauncher,
                TrackSpec().apply {
                    // page_name falls back to an empty string when the launching intent carries no
                    // such extra.
                    putExtra("page_name", activity.intent.getStringExtra("page_name") ?: "")
                    putExtra("enter_type", "reward_video_timeout")
                    putExtra("oid", SuperThemeRewardAd.oid)
                }
            )
            activity.onCoverLockedState()
            if (activity.unlockFragment.isVisible) {
                activity.showQuickSetZone()
            }
        }
    }
}
