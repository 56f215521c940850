package com.bralerix.data.model.partner

import androidx.annotation.Keep

/** A partner entry's picture. */
@Keep
data class GalveDexCreative(val src: String? = null)

/** A partner entry card: the page it opens ([link]), its picture, and for banners the rotation. */
@Keep
data class GalveDexEntry(
    val link: String? = null,
    val creative: GalveDexCreative? = null,
    val interval: Int = 0,
    val picList: List<String>? = null,
)

/** The partner server's answer for an entry. */
@Keep
data class GalveDexResult(val code: Int = 0, val data: GalveDexEntry? = null)

/** Remote config of the partner banner on the Customize tab. */
@Keep
data class GalveDexConfig(
    var enable: Boolean = false,
    var interval: Int = 0,
    var picList: List<String>? = null,
)

/**
 * Remote config of the partner page offered instead of a rewarded ad: shown at [showTime]
 * ("HH:mm-HH:mm", empty = off), the reward is granted after [duration] seconds on the page.
 */
@Keep
data class GalveDexRewardConfig(
    var enable: Boolean = false,
    var showTime: String = "",
    var duration: Int = 0,
    var link: String? = null,
)

/**
 * Remote config of the partner page opened when a rewarded ad takes longer than [timeout]
 * seconds to load; the reward is granted after [duration] seconds on the page.
 */
@Keep
data class GalveDexRewardTimeoutConfig(
    var enable: Boolean = false,
    var timeout: Int = 0,
    var duration: Int = 0,
    var link: String? = null,
)
