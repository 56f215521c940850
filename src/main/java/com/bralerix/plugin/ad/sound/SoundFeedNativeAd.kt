package com.bralerix.plugin.ad.sound

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "sd_feed_na".
 */
object SoundFeedNativeAd : EmbeddedAd("sd_feed_na")
