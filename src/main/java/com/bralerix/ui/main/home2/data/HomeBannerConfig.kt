/*
 * Banner settings parsed by Gson and Parcelable so they can be passed in a Bundle; bannerList
 * stays null when the JSON has no banner_content key.
 */
package com.bralerix.ui.main.home2.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeBannerConfig(
    @SerializedName("interval_time")
    val intervalTime: Int,
    @SerializedName("banner_content")
    val bannerList: List<HomeBannerItem>?
) : Parcelable
