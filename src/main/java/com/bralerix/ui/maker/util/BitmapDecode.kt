/*
 * Decodes a drawable resource into a bitmap, turning any exception thrown during decoding into
 * null.
 */
@file:JvmName("BitmapDecode")

package com.bralerix.ui.maker.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Null when the resource cannot be decoded. */
fun decodeResource(resources: Resources, id: Int): Bitmap? = try {
    BitmapFactory.decodeResource(resources, id)
} catch (e: Exception) {
    null
}
