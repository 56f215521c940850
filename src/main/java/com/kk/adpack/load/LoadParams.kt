package com.kk.adpack.load

import com.kk.adpack.config.AdOrientation

/**
 * Parameters of a load: the orientation of an adaptive banner and the width it may take.
 */
data class LoadParams(
    @AdOrientation val adaptiveOrientation: Int? = null,
    val bannerWidthDp: Int? = null
)
