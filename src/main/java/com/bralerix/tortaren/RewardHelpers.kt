/*
 * Declares the Use enum and two suspend helpers. One forwards to fetchRewardConfigLambda; the
 * other forwards to the activity's rewardTimeoutPageLambda.
 */
package com.bralerix.tortaren

/** Where a reward config fetch or a reward timeout page comes from. */
enum class Use {
    TRYOUT_THEME_CTA_TIMEOUT
}

/** Fetches the reward config that decides whether the reward and timeout pages are offered. */
object RewardConfigHelper {
    const val FROM_DIY_THEME_SAVE = "diy_theme_save"

    suspend fun fetchRewardConfig(from: String) {
        fetchRewardConfigLambda()
    }
}

/** Waits for the reward ad up to the configured timeout, then opens the timeout page instead. */
object RewardTimeoutPageHelper {
    suspend fun timeoutPage(activity: DiyThemeSaveActivity, use: Use) {
        activity.rewardTimeoutPageLambda()
    }
}
