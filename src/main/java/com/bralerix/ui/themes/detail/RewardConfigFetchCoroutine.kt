package com.bralerix.ui.themes.detail

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

/**
 * Suspends until GalvedexRewardManager.fetchRewardConfig returns; cancelling the calling scope
 * cancels the fetch.
 */
suspend fun rewardConfigFetch() {
    GalvedexRewardManager.fetchRewardConfig()
}
