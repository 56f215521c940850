package com.kk.adpack.config

/**
 * Developer switches of the ad pack; [logEnable] turns the pack's log on.
 */
data class DevConfig(val logEnable: Boolean = false)
