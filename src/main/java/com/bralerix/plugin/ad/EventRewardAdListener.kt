package com.bralerix.plugin.ad

import com.kk.adpack.ext.util.RewardAdListener

/**
 * Rewarded placement listener of the unlock screens; [rewardEarned] tells on close whether the
 * user earned the unlock.
 */
open class EventRewardAdListener : RewardAdListener()
