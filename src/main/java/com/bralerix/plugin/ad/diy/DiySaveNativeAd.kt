package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "diy_save_na".
 */
object DiySaveNativeAd : EmbeddedAd("diy_save_na")
