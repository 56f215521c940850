package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The wallpapers of one theme pack (home screen and lock screen), kept once unlocked. */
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
