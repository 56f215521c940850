/*
 * Reads display size in pixels: the width from the system's resources, the height and the ratio
 * from the given context's resources.
 */
package com.tallatro.util

import android.content.Context
import android.content.res.Resources

/** The screen width in px. */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/** The screen height in px. */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/** The screen's width / height. */
fun screenRatio(context: Context): Float {
    val dm = context.resources.displayMetrics
    // A zero height yields 0 instead of a division by zero; 1080 by 2400 px gives 0.45.
    return if (dm.heightPixels == 0) 0f else dm.widthPixels.toFloat() / dm.heightPixels
}
