/*
 * Parcelable wrapper around one optional ResourceWallpaperItem, shaped like ResourceThemeData.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResourceWallpaperData(

        val item: ResourceWallpaperItem?
):Parcelable
