package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements
import kotlinx.parcelize.Parcelize

/**
 * A wallpaper of a theme pack: its image and, for a live wallpaper, its video, gravity or
 * parallax content; [lockWallpaper] marks the lock-screen one (set when the pack is loaded).
 */
@Keep
@Parcelize
data class WallContent(
    val key: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val gravityImage: BoxElements? = null,
    val parallax: Parallax? = null,
    var lockWallpaper: Boolean = false
) : Parcelable {
    /** Any one of video, gravity or parallax content makes it live. */
    fun isLive(): Boolean = videoUrl != null || gravityImage != null || parallax != null
}
