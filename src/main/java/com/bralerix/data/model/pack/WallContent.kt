package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A wallpaper of a theme pack: its image, whether it is a live wallpaper, and whether it is the
 * lock-screen one (set when the pack is loaded).
 */
@Keep
@Parcelize
data class WallContent(
    val key: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val isLive: Boolean = false,
    var lockWallpaper: Boolean = false
) : Parcelable
