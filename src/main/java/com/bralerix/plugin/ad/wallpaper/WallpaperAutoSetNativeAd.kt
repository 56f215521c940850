package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_auto_set_na".
 */
object WallpaperAutoSetNativeAd : EmbeddedAd("wp_auto_set_na")
