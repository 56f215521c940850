/*
 * Tracks whether the ad now on screen has fired its reward callback, so a reward from one ad is
 * never counted for the next.
 */
package com.kk.adpack.ext.util

import com.kk.adpack.listener.AdListener

/**
 * Listener of a rewarded placement that remembers whether the ad on screen granted its reward:
 * [rewardEarned] turns true only on the SDK's reward callback and is reset when the next ad shows.
 * [requestToShow] is the screen's own flag: the user asked for the ad before it had loaded.
 */
open class RewardAdListener : AdListener {
    open var requestToShow = false

    var rewardEarned = false
        private set

    override fun onAdShowed(oid: String) {
        // Cleared on every show, so rewardEarned reads true only after the reward callback of the
        // ad shown last.
        rewardEarned = false
    }

    override fun onRewardEarned(oid: String) {
        rewardEarned = true
    }
}
