/*
 * Reads a bundled asset file as text through the application context, returning null when opening
 * or reading it throws any exception.
 */
package com.kk.subscribe.ui

import com.bralerix.application.ApplicationHelper

/**
 * Reads the bundled subscription plans (assets/subs_config.json), used when the remote
 * "subs_config" is empty.
 */
object LocalConfigLoader {
    private const val FILE = "subs_config.json"

    fun loadJson(): String? = try {
        ApplicationHelper.getInstance().context.assets.open(FILE).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }
}
