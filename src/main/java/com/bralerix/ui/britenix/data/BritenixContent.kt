/*
 * Parcelable Item holding one optional content string and its optional key.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.bralerix.data.model.Item

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BritenixContent(
    val content: String?, val key: String?
) : Item, Parcelable
