package com.bralerix.ui.main

import com.nordara.featureconfig.FeatureConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How many feed ads a list of a resource type may mix in, from the remote feature config. */
object AdCountHelper {
    private const val DEFAULT_AD_COUNT = 3

    suspend fun getAdCount(typeName: String): Int = withContext(Dispatchers.IO) {
        FeatureConfig.getInstance().getInt("ad_count_$typeName", DEFAULT_AD_COUNT)
    }
}
