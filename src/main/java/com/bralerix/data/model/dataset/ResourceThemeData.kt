/*
 * Parcelable wrapper holding one optional ResourceThemeItem, which may be null.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResourceThemeData(
    val item: ResourceThemeItem?
):Parcelable
