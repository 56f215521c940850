/*
 * Turns an orientation constant into a readable label for logs.
 */
package com.kk.adpack.util

import com.kk.adpack.config.AdOrientation

/**
 * Null and any unknown value read as "current".
 */
fun Int?.getOrientationReadable(): String = when (this) {
    AdOrientation.ORIENTATION_PORTRAIT -> "portrait"
    AdOrientation.ORIENTATION_LANDSCAPE -> "landscape"
    else -> "current"
}
