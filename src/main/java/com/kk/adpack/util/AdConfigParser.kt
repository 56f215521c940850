/*
 * Turns JSON text into an AdConfig with Gson. Null, empty or blank input returns null before Gson
 * is called.
 */
package com.kk.adpack.util

import com.google.gson.Gson
import com.kk.adpack.config.AdConfig

/**
 * Parses the JSON ad config.
 */
class AdConfigParser {
    private val gson = Gson()

    fun parseConfig(json: String?): AdConfig? {
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, AdConfig::class.java)
    }
}
