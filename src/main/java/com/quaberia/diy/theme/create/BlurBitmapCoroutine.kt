/*
 * Runs blurTask on the bitmap, keeps the result in adjustImageBitmap, then publishes that same
 * value to _adjustBitmapEvent.
 */
package com.quaberia.diy.theme.create

import android.graphics.Bitmap

internal suspend fun CreateThemeViewModel.BlurBitmapCoroutine(
    bitmap: Bitmap, radius: Float, sizePercent: Int
) {
    adjustImageBitmap = blurTask.getBlurBitmap(this.getApplication(), bitmap, radius, sizePercent)
    _adjustBitmapEvent.value = adjustImageBitmap
}
