/*
 * Reads two remote config values for the Keyboard tab: an activation pop-up flag, and the banner
 * slideshow JSON parsed with Gson.
 */
package com.bralerix.ui.main.home2

import com.bralerix.plugin.consts.ACTIVATE_POP_STYLE
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.ui.main.home2.data.HomeBannerConfig
import com.google.gson.Gson

/** Rules of the Keyboard tab that come from remote config. */
object KeyboardHomeHelper {

    /**
     * Whether the main screen may ask once, on its own, to activate the keyboard: on when remote
     * config names an activation pop-up style.
     */
    @JvmStatic
    fun isActivateActive(): Boolean = RemoteConfigHelper.getString(ACTIVATE_POP_STYLE).isNotEmpty()

    /**
     * The banner slideshow of the hot feed, from remote config "home_slideshow", its banners by
     * priority (highest first); null when unset or unreadable.
     */
    @JvmStatic
    fun getConfig(): HomeBannerConfig? = try {
        // Gson gives null for an empty string, so an unset key yields null, and a parse error
        // lands in the catch. The sort is stable: priorities 1, 3, 2 become 3, 2, 1, and equal
        // priorities keep their order.
        Gson().fromJson(RemoteConfigHelper.getString("home_slideshow"), HomeBannerConfig::class.java)
            ?.let { it.copy(bannerList = it.bannerList?.sortedByDescending { banner -> banner.priority }) }
    } catch (e: Exception) {
        null
    }
}
