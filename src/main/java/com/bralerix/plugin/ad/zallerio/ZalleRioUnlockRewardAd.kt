package com.bralerix.plugin.ad.zallerio

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "cf_unlock_rw".
 */
object ZalleRioUnlockRewardAd : FullscreenAd("cf_unlock_rw")
