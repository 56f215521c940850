package com.bralerix.plugin.ad.wallpaper

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "wp_rw".
 */
object WallpaperRewardAd : FullscreenAd("wp_rw")
