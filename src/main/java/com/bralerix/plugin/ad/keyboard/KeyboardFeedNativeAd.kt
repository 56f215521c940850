/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_feed_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardFeedNativeAd : EmbeddedAd("kb_feed_na")
