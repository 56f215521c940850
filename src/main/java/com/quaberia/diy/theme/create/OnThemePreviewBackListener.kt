package com.quaberia.diy.theme.create

/** Implemented by the creator screen: the preview's back button closes the preview through it. */
interface OnThemePreviewBackListener {
    fun onBack()
}
