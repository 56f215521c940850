/*
 * Parcelable group of resource entries with layout, grid and type values; its item list may be
 * null.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DiyResourceSection(
    val layout: Int,
    val grid: Int,
    val type: Int,
    val title: String?,
    val key: String?,
    val items: List<DiyResourceItem>?,
) : Parcelable
