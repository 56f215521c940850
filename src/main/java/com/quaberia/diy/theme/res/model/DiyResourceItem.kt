/*
 * Parcelable record for one downloadable resource entry; most fields are nullable, so converters
 * must supply defaults before building typed items.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.kika.kikaguide.moduleBussiness.Lock

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DiyResourceItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val key: String?,
    val diyContent: DiyItemContent?,
    val authorId: Int,
    val lock: Lock?
) : Parcelable
