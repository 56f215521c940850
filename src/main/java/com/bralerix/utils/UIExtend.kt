/*
 * Sets all four margins in pixels, sets any left unspecified to zero, and does nothing when the
 * view's layout params do not support margins.
 */
package com.bralerix.utils

import android.view.View
import android.view.ViewGroup

fun View.setLayoutMargins(left:Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
}
