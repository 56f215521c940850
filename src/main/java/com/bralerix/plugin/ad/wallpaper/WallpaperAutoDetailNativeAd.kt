package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_auto_detail_na".
 */
object WallpaperAutoDetailNativeAd : EmbeddedAd("wp_auto_detail_na")
