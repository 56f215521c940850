package com.quaberia.diy.theme.create

/**
 * A single callback for going back from the theme preview.
 */
interface OnThemePreviewBackListener {
    fun onBack()
}
