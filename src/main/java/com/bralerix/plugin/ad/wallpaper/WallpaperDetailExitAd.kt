package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "wp_detail_exit_i".
 */
object WallpaperDetailExitAd : InterstitialAd("wp_detail_exit_i")
