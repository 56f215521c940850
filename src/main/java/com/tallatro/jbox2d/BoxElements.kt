package com.tallatro.jbox2d

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One physics element of a gravity wallpaper: its image, density and shape (1 = circle). */
@Keep
@Parcelize
data class Element(val url: String, val density: Float = 1f, val shape: Int = 0) : Parcelable

/** A gravity wallpaper: background colour or image and the elements that fall on it. */
@Keep
@Parcelize
data class BoxElements(
    val bgColor: Int? = null,
    val bgUrl: String = "",
    val elements: List<Element> = emptyList()
) : Parcelable

/** An element with its decoded image, ready for the physics world. */
class DrawableElement(val drawable: Drawable, val density: Float, val isCircle: Boolean)
