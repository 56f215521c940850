package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "wp_detail_chang_i".
 */
object WallpaperDetailChangAd : InterstitialAd("wp_detail_chang_i")
