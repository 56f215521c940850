package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "pz_na".
 */
object PuzzleWallpaperNativeAd : EmbeddedAd("pz_na")
