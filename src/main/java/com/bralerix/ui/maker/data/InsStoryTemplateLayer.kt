/*
 * Describes one template layer: a type, a URL and two coordinate pairs.
 */
package com.bralerix.ui.maker.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InsStoryTemplateLayer(
    val type: Int = 0,
    val url: String?,
    val x1: Float = 0f,
    val y1: Float = 0f,
    val x2: Float = 0f,
    val y2: Float = 0f
) : Parcelable
