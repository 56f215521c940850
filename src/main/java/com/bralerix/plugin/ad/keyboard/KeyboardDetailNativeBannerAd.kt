/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_detail_nab" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardDetailNativeBannerAd : EmbeddedAd("kb_detail_nab")
