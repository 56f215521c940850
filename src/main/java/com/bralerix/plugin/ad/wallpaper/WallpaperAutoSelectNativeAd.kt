package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_auto_select_na".
 */
object WallpaperAutoSelectNativeAd : EmbeddedAd("wp_auto_select_na")
