/*
 * Passes a bitmap through up to two steps of the task, brightness and then blur, and returns the
 * result, which may be null.
 */
package com.quaberia.diy.theme.res.bg

import android.content.Context
import android.graphics.Bitmap

suspend fun BlurBitmapTask(
    blurRadius: Int,
    task: DiyBgBitmapBlurTask,
    originBitmap: Bitmap?,
    blurIntensity: Float,
    context: Context
): Bitmap? {
    var bitmap = originBitmap
    if (blurRadius != 0) {
        bitmap = task.getBitmapBrightness(bitmap, blurRadius.toFloat())
    }
    if (bitmap != null) {
        // An intensity of 1 or below skips the blur.
        if (blurIntensity > 1f) {
            bitmap = task.getBlurBitmap(context, bitmap, blurIntensity)
        }
    }
    return bitmap
}
