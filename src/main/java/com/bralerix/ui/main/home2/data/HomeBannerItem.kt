/*
 * One banner page: Gson maps priority and title by their property names and the others by
 * snake_case keys, and HomeBannerAdapter loads picUrl as the page image.
 */
package com.bralerix.ui.main.home2.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeBannerItem(
    val priority: Int,
    val title: String,
    @SerializedName("pic_url")
    val picUrl: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("page_name")
    val pageName: String
) : Parcelable
