package com.bralerix.plugin.ad.zallerio

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "cf_detail_na".
 */
object ZalleRioDetailNativeAd : EmbeddedAd("cf_detail_na")
