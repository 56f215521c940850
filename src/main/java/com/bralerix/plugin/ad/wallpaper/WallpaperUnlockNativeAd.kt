package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_unlock_na".
 */
object WallpaperUnlockNativeAd : EmbeddedAd("wp_unlock_na")
