/*
 * A plain holder the try-out page fills in. The drawable is fixed when the object is built, and
 * the four other fields start at 0 or false until they are set.
 */
package com.bralerix.ui.tryout

import android.graphics.drawable.Drawable

/**
 * How the try-out page draws a theme behind its chat: the theme's background, the mask colour
 * over it, whether the picture is centre-cropped and whether a background colour was read from it.
 */
class StyleThemeResult(val background: Drawable?) {
    var maskColor: Int = 0
    var hasCenterCrop: Boolean = false
    var hasParseBgColor: Boolean = false
    var backgroundColor: Int = 0
}
