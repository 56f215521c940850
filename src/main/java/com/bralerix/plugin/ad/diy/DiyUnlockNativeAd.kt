package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "diy_unlock_na".
 */
object DiyUnlockNativeAd : EmbeddedAd("diy_unlock_na")
