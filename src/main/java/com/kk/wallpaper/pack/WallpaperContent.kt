/*
 * Describes one wallpaper's content, where every field may be null. isLive is true when a video,
 * box elements or a parallax is set, and isLockWallpaper is mutable state left out of equals.
 */
package com.kk.wallpaper.pack

import android.net.Uri

import androidx.annotation.Keep

import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

@Keep
data class WallpaperContent(
    val bgColor: Int? = null,
    val imageUri: Uri? = null,
    val videoUri: Uri? = null,
    val boxElements: BoxElements? = null,
    val parallax: Parallax? = null,
    val thumbUrl: String? = null
) {
    var isLockWallpaper = false
    val isLive get() = videoUri != null || boxElements != null || parallax != null
}
