/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_setup_nab" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardSetup1NativeAd : EmbeddedAd("kb_setup_nab")
