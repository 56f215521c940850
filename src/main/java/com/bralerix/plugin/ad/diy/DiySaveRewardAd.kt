package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "diy_save_rw".
 */
object DiySaveRewardAd : FullscreenAd("diy_save_rw")
