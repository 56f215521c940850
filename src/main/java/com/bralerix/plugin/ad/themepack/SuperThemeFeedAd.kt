package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "sp_feed_na".
 */
object SuperThemeFeedAd : EmbeddedAd("sp_feed_na")
