/*
 * Holds a wallpaper's resource fields, which Gson reads and Android can parcel, with derived
 * flags: isAuto when image_list has entries, isLive when a video, gravity or parallax value is
 * set.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WallpaperResContent(
    val imageUrl: String? = null,
    @SerializedName("image_list")
    val imageList: List<String>? = null,
    val videoUrl: String? = null,
    val gravityImage: BoxElements? = null,
    val parallax: Parallax? = null
) : Parcelable {
    val isAuto: Boolean get() {
        return !imageList.isNullOrEmpty()
    }

    val isLive: Boolean get() {
        // The two flags are independent, so one content can be both auto and live.
        return videoUrl != null || gravityImage != null || parallax != null
    }
}
