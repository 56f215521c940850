package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "dt_rw".
 */
object DiyThemeRewardAd : FullscreenAd("dt_rw")
