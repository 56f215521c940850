package com.bralerix.selledor

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

/**
 * A thin suspend wrapper around GalvedexRewardManager.fetchRewardConfig.
 */
suspend fun rewardConfigFetch() {
    GalvedexRewardManager.fetchRewardConfig()
}
