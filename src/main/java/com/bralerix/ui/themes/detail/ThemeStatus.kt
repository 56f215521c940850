/*
 * Only the button states live here; ThemeDownloadViewModel chooses among APPLIED, APPLY,
 * DOWNLOADING and DOWNLOAD from the local theme and download state.
 */
package com.bralerix.ui.themes.detail

/**
 * What the detail page's action button does for a theme: FREE/DOWNLOAD download it, DOWNLOADING
 * shows progress, APPLY applies the downloaded theme, APPLIED marks the theme in use and
 * REWARD_UNLOCK asks for an unlock (reward ad, partner page or subscription) first.
 */
enum class ThemeStatus {
    FREE, DOWNLOAD, DOWNLOADING, APPLY, APPLIED, REWARD_UNLOCK
}
