package com.bralerix.plugin.ad.ai

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "ai_unlock_na".
 */
object DiyAiUnlockNativeAd : EmbeddedAd("ai_unlock_na")
