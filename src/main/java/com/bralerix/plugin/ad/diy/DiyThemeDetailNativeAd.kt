package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "dt_detail_na".
 */
object DiyThemeDetailNativeAd : EmbeddedAd("dt_detail_na")
