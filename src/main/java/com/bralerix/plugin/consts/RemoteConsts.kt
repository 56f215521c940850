/*
 * Names the remote-configuration keys and the "0"/"1" flag values that gate features such as the
 * pop-up style and the theme download plan.
 */
package com.bralerix.plugin.consts

/**
 * Flags are compared as strings, so a remote value must be exactly "0" or "1".
 */
const val NO_ENABLED = "0"
const val ENABLED = "1"
const val ACTIVATE_POP_STYLE = "activate_pop_style"
const val THEME_DOWNLOAD_PLAN = "download_page_type"
const val REMOTE_SUBSCRIBE_CONFIG_NAME = "subs_config"
const val KEY_THEME_DIY_BACKGROUND_NAME = "theme_creator_background" // 主题创作背景
const val KEY_AD_CONFIG = "ad_config"
const val THEME_SWITCH_BUTTON_EFFECT_DATA = "theme_creator_button_effect"
const val THEME_SWITCH_BUTTON_STYLES = "theme_creator_button_styles"
