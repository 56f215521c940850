package com.kk.adpack.ext.util

import com.kk.adpack.listener.AdListener

/**
 * Listener of a rewarded placement that remembers whether the ad on screen granted its reward:
 * [rewardEarned] turns true only on the SDK's reward callback and is reset when the next ad shows.
 */
open class RewardAdListener : AdListener {
    var rewardEarned = false
        private set

    override fun onAdShowed(oid: String) {
        rewardEarned = false
    }

    override fun onRewardEarned(oid: String) {
        rewardEarned = true
    }
}
