/*
 * Small loaders for the partner settings. The scene key and the two reward configs come from
 * suspend loaders. The Customize banner config is parsed from a remote config string with the
 * partner data source's Gson.
 */
package com.bralerix.data.source.remote

import app.remote.continuations.GalveDexRewardConfigLoader
import app.remote.continuations.GalveDexRewardTimeoutLoader
import app.remote.continuations.ThemeCategoryKeyLoader
import com.bralerix.data.model.partner.GalveDexConfig
import com.bralerix.data.model.partner.GalveDexRewardConfig
import com.bralerix.data.model.partner.GalveDexRewardTimeoutConfig
import com.bralerix.plugin.consts.RemoteConfigHelper

/** The partner scene key ("sk") for [key], from the app's key table; "" when it has none. */
internal suspend fun readSk(key: String): String = ThemeCategoryKeyLoader(key)

/** The Customize-banner config from remote config; null when unset or unreadable. */
internal fun loadConfig(): GalveDexConfig? {
    val json = RemoteConfigHelper.getString("galvedex_customize_config")
    // An unset remote value comes back as an empty string, so it is treated as no config.
    if (json.isEmpty()) return null
    return try {
        // Uses PartnerRemoteDataSource's shared Gson instance.
        PartnerRemoteDataSource.gson.fromJson(json, GalveDexConfig::class.java)
    } catch (e: Exception) {
        null
    }
}

internal suspend fun loadRewardConfig(): GalveDexRewardConfig = GalveDexRewardConfigLoader()

internal suspend fun loadTimeoutConfig(): GalveDexRewardTimeoutConfig = GalveDexRewardTimeoutLoader()
