/*
 * Bundles a saved current-theme item with a preview flag defaulting to true.
 */
package com.quaberia.diy.theme.res.bg.model

data class BgCurrentSaveResult(
    val item: BackgroundCurrentThemeItem,
    val hasShowPreview: Boolean = true
)
