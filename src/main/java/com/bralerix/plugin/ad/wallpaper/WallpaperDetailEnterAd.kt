package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "wp_detail_enter_i".
 */
object WallpaperDetailEnterAd : InterstitialAd("wp_detail_enter_i")
