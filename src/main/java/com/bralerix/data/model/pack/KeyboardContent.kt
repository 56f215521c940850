package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The keyboard theme of a theme pack. */
@Keep
@Parcelize
data class KeyboardContent(
    val key: String?,
    val pkgName: String? = null,
    val img: String? = null,
    val imgPreview: String? = null,
    val androidRawZipUrl: String? = null
) : Parcelable {
    /** The picture the pack's detail page shows: the preview, else the plain image. */
    fun detailPreviewUrl(): String? = if (imgPreview.isNullOrEmpty()) img else imgPreview
}
