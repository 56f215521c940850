package com.bralerix.plugin.ad.textface

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "tf_mine_na".
 */
object TextFaceMineNativeAd : EmbeddedAd("tf_mine_na")
