/*
 * Checks a drawable's bitmap before reuse; any drawable that is not a BitmapDrawable returns
 * false.
 */
package com.common.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** Whether the drawable's bitmap was recycled (a null drawable counts as recycled). */
fun Drawable?.isRecycled(): Boolean {
    if (this == null) return true
    return this is BitmapDrawable && (bitmap == null || bitmap.isRecycled)
}
