/*
 * Pairs a title with a ResType and, unlike the pack models, is not Parcelable.
 */
package com.bralerix.data.model.pack

import com.bralerix.plugin.track.ResType

data class ThemePackPageItem(
    val title: String,
    val resType: ResType,
)
