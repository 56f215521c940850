package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "wp_detail_nab".
 */
object WallpaperDetailNativeBannerAd : EmbeddedAd("wp_detail_nab")
