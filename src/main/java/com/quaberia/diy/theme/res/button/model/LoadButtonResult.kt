package com.quaberia.diy.theme.res.button.model

/** The end of a button download: the button key, whether it arrived, and its loaded style. */
data class LoadButtonResult(
    val itemId: String,
    val hasSuccess: Boolean,
    val info: ButtonInfo? = null,
)
