/*
 * Immutable parcelable record of image, preview, push and archive fields; only the Long size and
 * never-null primitives avoid nulls.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResourceThemeContent(
    val img: String?,
    val imgPreviewGif: String?,
    val pushIcon: String?,
    val pushBanner: String?,
    val noadZipSize: Long,
    val imgPreview: String?,
    val androidRawZipUrl: String?,
    val imgGif: String?
) : Parcelable
