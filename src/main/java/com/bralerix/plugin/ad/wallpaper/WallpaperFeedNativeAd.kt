package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_feed_na".
 */
object WallpaperFeedNativeAd : EmbeddedAd("wp_feed_na")
