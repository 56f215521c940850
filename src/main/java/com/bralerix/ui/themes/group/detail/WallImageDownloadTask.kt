/*
 * Downloads the item's wallpaper image through the download extension; returns null, downloading
 * nothing, when wallContent or its imageUrl is null.
 */
package com.bralerix.ui.themes.group.detail

import android.content.Context
import com.kk.wallpaper.pack.download
import com.bralerix.data.model.pack.ThemePackItem
import java.io.File

/**
 * 壁纸图片下载任务
 */
class WallImageDownloadTask(
    private val item: ThemePackItem,
    private val context: Context
) {
    suspend fun run(): File? {
        return item.wallContent?.imageUrl?.let { it.download(context) }
    }
}
