package com.bralerix.plugin.ad.ai

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "ai_unlock_rw".
 */
object DiyAiUnlockRewardAd : FullscreenAd("ai_unlock_rw")
