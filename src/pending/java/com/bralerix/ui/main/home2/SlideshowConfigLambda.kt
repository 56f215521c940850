package com.bralerix.ui.main.home2

import androidx.camera.video.g1_2
import com.google.gson.GsonBuilder
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.ui.main.home2.data.HomeBannerConfig
import kotlinx.coroutines.CoroutineScope
import java.util.Collections

/**
 * Reads the home slideshow config from remote config and sorts its banners.
 * Yields null when the config is missing, empty or cannot be parsed.
 */
internal val loadSlideshowConfig: suspend CoroutineScope.() -> HomeBannerConfig? = {
    try {
        val slideshowJson = RemoteConfigHelper.getString("home_slideshow")
        if (!slideshowJson.isNullOrEmpty()) {
            val gson = GsonBuilder().serializeNulls().create()
            val config = gson.fromJson(slideshowJson, HomeBannerConfig::class.java)
            if (config != null) {
                val bannerList = config.bannerList
                if (!bannerList.isNullOrEmpty()) {
                    val comparator = BannerSortFunction(2)
                    // The banner list is sorted in place inside the parsed config, so the returned
                    // config carries the sorted order.
                    Collections.sort(bannerList, g1_2(comparator, 2))
                }
            }
            // The config is still returned when its banner list is null or empty. Only a blank
            // string or a parse exception yields null.
            config
        } else {
            null
        }
    } catch (ignore: Exception) {
        null
    }
}
