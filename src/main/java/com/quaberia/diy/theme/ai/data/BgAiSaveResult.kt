package com.quaberia.diy.theme.ai.data

/**
 * hasShowPreview defaults to true unless a caller passes false.
 */
data class BgAiSaveResult(
        val item: DiyBgAiItem,
        val hasShowPreview: Boolean = true
)
