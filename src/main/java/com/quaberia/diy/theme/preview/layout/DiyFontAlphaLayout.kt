package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet

/** Slider for the opacity of the key labels, 0 to 255. */
class DiyFontAlphaLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DiyButtonAlphaLayout(context, attrs)
