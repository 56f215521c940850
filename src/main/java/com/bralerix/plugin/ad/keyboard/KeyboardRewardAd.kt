/*
 * Declares one shared fullscreen-ad singleton, passing the fixed id "tm_unlock_rw" to
 * FullscreenAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.FullscreenAd

object KeyboardRewardAd : FullscreenAd("tm_unlock_rw")
