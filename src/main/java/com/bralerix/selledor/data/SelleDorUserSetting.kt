/*
 * Bundles a SelleDorSetting with a SelleDorContent so both travel together as one Parcelable.
 */
package com.bralerix.selledor.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelleDorUserSetting(
    var setting: SelleDorSetting,
    var wallContent: SelleDorContent
) : Parcelable
