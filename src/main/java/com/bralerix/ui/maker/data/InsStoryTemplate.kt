/*
 * Holds one story template's key, title, thumbnail and image URLs, and its layer list.
 */
package com.bralerix.ui.maker.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.bralerix.data.model.Item

import kotlinx.parcelize.Parcelize

/**
 * Every field may be null, and so may each entry inside layers.
 */
@Keep
@Parcelize
data class InsStoryTemplate(
    val key: String?,
    val title: String?,
    val thumbUrl: String?,
    val imgUrl: String?,
    val layers: List<InsStoryTemplateLayer?>?
) : Parcelable, Item
