package com.bralerix.ui.dialog.force

import com.google.gson.annotations.SerializedName

/**
 * The "force_update" remote config: installs older than [versionCode] must update. [content] is
 * the message, [image] an optional picture, [url] where to update (the store page when empty).
 */
data class ForceUpdateData(
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("content") val content: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("url") val url: String? = null,
)
