/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_download_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardDownloadNativeAd : EmbeddedAd("kb_download_na")
