package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_setup_na".
 */
object WallpaperSetupNativeAd : EmbeddedAd("wp_setup_na")
