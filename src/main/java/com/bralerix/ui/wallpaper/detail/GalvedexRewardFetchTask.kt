/*
 * Suspending entry point that hands off to GalvedexRewardManager to fetch the reward
 * configuration.
 */
package com.bralerix.ui.wallpaper.detail

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

suspend fun fetchGalvedexReward() {
    GalvedexRewardManager.fetchRewardConfig()
}
