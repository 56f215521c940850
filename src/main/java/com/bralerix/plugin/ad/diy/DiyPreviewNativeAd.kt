package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "diy_preview_na".
 */
object DiyPreviewNativeAd : EmbeddedAd("diy_preview_na")
