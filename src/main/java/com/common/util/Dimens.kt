package com.common.util

import android.content.res.Resources

/** dp to px with the screen density, rounded. */
fun dp2px1(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
