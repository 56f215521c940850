package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "pz_result_na".
 */
object PuzzleWallpaperResultNativeAd : EmbeddedAd("pz_result_na")
