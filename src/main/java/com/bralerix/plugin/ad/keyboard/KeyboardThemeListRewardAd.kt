/*
 * Declares one shared fullscreen-ad singleton, passing the fixed id "tm_list_rw" to FullscreenAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.FullscreenAd

object KeyboardThemeListRewardAd : FullscreenAd("tm_list_rw")
