/*
 * Data for the parallax wallpaper: Element and Parallax are stored as JSON and passed as
 * Parcelables, and BitmapElement is the decoded form the service draws.
 */
package com.kk.parallax3d.model

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One layer of a parallax wallpaper: its image and how far it shifts (tx, ty) with the device tilt. */
@Keep
@Parcelize
data class Element(val url: String, val tx: Float = 0f, val ty: Float = 0f) : Parcelable

@Keep
@Parcelize
data class Parallax(
    val bgColor: Int? = null,
    val elements: List<Element> = emptyList()
) : Parcelable

/** A layer with its decoded bitmap. */
class BitmapElement(val bitmap: Bitmap, val tx: Float, val ty: Float)
