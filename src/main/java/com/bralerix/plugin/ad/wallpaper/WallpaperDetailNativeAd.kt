package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_detail_na".
 */
object WallpaperDetailNativeAd : EmbeddedAd("wp_detail_na")
