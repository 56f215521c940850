package com.bralerix.plugin.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container screens show their native and banner ads in.
 */
open class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
