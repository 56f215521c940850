package com.quaberia.diy.theme.res.font.model

import com.xinmei365.fontsdk.bean.Font

/** The end of a font download: the font and whether its file arrived. */
data class LoadFontResult(
    val font: Font,
    val hasSuccess: Boolean,
)
