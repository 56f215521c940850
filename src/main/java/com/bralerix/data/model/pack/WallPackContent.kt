package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The home and lock wallpapers of theme pack [key]. */
@Keep
@Parcelize
data class WallPackContent(
    var key: String? = null,
    var wallContent: WallContent? = null,
    var lockContent: WallContent? = null
) : Parcelable {
    /** A pack with a key and at least one wallpaper. */
    fun isValid(): Boolean = !key.isNullOrEmpty() && (wallContent != null || lockContent != null)
}
