/*
 * Holds one generated picture as a Parcelable record. It carries the task id, type and URL, plus
 * mutable status, download-link, reward-loading and download-progress fields.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiPicItem(
    val generateTaskId: String,
    val type: Int,
    val picUrl: String,
    var status: Int,
    // 是否已被下载过
    var kbItemId: Int? = null,
    // 是否正在领取奖励积分
    var isRewardLoading: Boolean = false,
    // 是否正在下载
    var isDownloading: Boolean = false,
    // 正在下载的进度
    var downloadProgress: Int = 0,
) : Parcelable
