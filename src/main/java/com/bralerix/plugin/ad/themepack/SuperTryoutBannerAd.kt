package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "sp_tryout_ba".
 */
object SuperTryoutBannerAd : EmbeddedAd("sp_tryout_ba")
