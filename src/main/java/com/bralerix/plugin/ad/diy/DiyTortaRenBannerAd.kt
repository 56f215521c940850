package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "tr_ba".
 */
object DiyTortaRenBannerAd : EmbeddedAd("tr_ba")
