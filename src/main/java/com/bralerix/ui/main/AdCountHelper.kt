/*
 * Keeps per-type feed ad limits. fetchAdCountConfig copies the remote JSON into FeatureConfig
 * under ad_count_ keys, and getAdCount reads those keys back; both run on the IO dispatcher.
 */
package com.bralerix.ui.main

import com.bralerix.plugin.consts.RemoteConfigHelper
import com.nordara.featureconfig.FeatureConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How many feed ads a list of a resource type may mix in, from the remote feature config. */
object AdCountHelper {
    /**
     * Used when a type has no stored count or its JSON value is not a number.
     */
    private const val DEFAULT_AD_COUNT = 3

    suspend fun getAdCount(typeName: String): Int = withContext(Dispatchers.IO) {
        FeatureConfig.getInstance().getInt("ad_count_$typeName", DEFAULT_AD_COUNT)
    }

    /**
     * Takes the counts of the remote `ad_count` value (a JSON object: type name → count) into the
     * feature config that [getAdCount] reads; an empty or malformed value keeps the stored counts.
     */
    suspend fun fetchAdCountConfig() = withContext(Dispatchers.IO) {
        val json = RemoteConfigHelper.getString("ad_count")
        if (json.isEmpty()) return@withContext
        val counts = try { org.json.JSONObject(json) } catch (e: org.json.JSONException) { return@withContext }
        // E.g. {"sticker":5,"theme":"x"} stores "5" under ad_count_sticker and the default "3"
        // under ad_count_theme.
        FeatureConfig.getInstance().update(counts.keys().asSequence().associate { "ad_count_$it" to counts.optInt(it, DEFAULT_AD_COUNT).toString() })
    }
}
