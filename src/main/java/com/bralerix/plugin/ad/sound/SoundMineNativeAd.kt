package com.bralerix.plugin.ad.sound

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "sd_mine_na".
 */
object SoundMineNativeAd : EmbeddedAd("sd_mine_na")
