package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "wp_result_exit_i".
 */
object WallpaperResultExitAd : InterstitialAd("wp_result_exit_i")
