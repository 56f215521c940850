/*
 * Suspending wrapper that only calls GalvedexRewardManager.fetchRewardConfig.
 */
package com.bralerix.tortaren

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

internal suspend fun fetchRewardConfigLambda() {
    GalvedexRewardManager.fetchRewardConfig()
}
