package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "sp_detail_pop_na".
 */
object SuperThemeDetailPopAd : EmbeddedAd("sp_detail_pop_na")
