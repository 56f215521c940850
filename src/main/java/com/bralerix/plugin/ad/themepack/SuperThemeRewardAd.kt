package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "sp_rw".
 */
object SuperThemeRewardAd : FullscreenAd("sp_rw")
