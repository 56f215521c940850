package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Placements of the theme pack detail screen.
 */
object SuperThemeDetailAd {
    /** native ad under the pack's keyboards */
    val nativeAd = EmbeddedAd("sp_detail_na")
}
