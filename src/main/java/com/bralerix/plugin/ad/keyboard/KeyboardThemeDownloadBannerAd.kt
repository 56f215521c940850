/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_unlock_ba" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardThemeDownloadBannerAd : EmbeddedAd("kb_unlock_ba")
