/*
 * Parcelable page of sticker sections; offset defaults to -1 when absent.
 */
package com.bralerix.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerData(
    val offset: Int =-1,
    val sections: List<ResStickerSection>?
): Parcelable
