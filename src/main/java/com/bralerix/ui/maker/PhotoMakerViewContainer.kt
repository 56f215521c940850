package com.bralerix.ui.maker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of the puzzle screens that holds the photo maker area. */
class PhotoMakerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
