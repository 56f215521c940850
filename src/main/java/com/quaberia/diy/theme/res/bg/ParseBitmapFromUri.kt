/*
 * Loads a bitmap from a URI through the handle and pairs it with its average color. The color is
 * -1 when loading failed or when no average was asked for.
 */
package com.quaberia.diy.theme.res.bg

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

suspend fun ParseBitmapFromUri(
    bgBitmapTask: DiyBgBitmapHandle,
    context: Context,
    uri: Uri,
    calculateAvgColor: Boolean
): DiyBgBitmapHandle.ParseResult {
    var bitmap: Bitmap? = null
    try {
        // An exception during loading is logged and leaves the bitmap null.
        bitmap = bgBitmapTask.getBitmapFromUri(context, uri)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val bgAvgColor = if (bitmap != null && calculateAvgColor) {
        bgBitmapTask.getAverageColor(bitmap)
    } else {
        -1
    }
    return DiyBgBitmapHandle.ParseResult(bitmap, bgAvgColor)
}
