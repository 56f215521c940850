package com.quaberia.diy.theme.ai.data

/** A generated AI background saved locally; [hasShowPreview] opens the keyboard preview. */
data class BgAiSaveResult(
    val item: DiyBgAiItem,
    val hasShowPreview: Boolean = true,
)
