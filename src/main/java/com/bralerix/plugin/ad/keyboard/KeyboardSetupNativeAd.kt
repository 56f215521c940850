/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_setup_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardSetupNativeAd : EmbeddedAd("kb_setup_na")
