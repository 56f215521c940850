package com.bralerix.plugin.ad.ai

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "ai_style_na".
 */
object DiyAiStyleNativeAd : EmbeddedAd("ai_style_na")
