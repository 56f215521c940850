/*
 * Downloads the given preview URL through the download extension and returns whatever that call
 * yields.
 */
package com.bralerix.ui.themes.group.detail

import android.content.Context
import com.kk.wallpaper.pack.download

/**
 * 预览图下载任务
 */
class PreviewImageDownloadTask(
    private val context: Context,
    private val previewUrl: String
) {
    suspend fun run() = previewUrl.download(context)
}
