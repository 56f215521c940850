package com.kk.adpack.config

import androidx.annotation.Keep

/**
 * Extra settings of a banner unit from the ad config: the banner type ([AdBannerType]) and, for
 * adaptive banners, the orientation ([AdOrientation]).
 */
@Keep
data class BannerExtra(
    val type: Int? = null,
    val orientation: Int? = null
)
