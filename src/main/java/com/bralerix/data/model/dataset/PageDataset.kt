/*
 * Parcelable page description with a title, a key and a nullable list of PageSectionItem sections;
 * offset defaults to -1 when omitted.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PageDataset(
    val offset: Int = -1,
    val title: String?,
    val key: String?,
    val sections: List<PageSectionItem>?
) : Parcelable
