/*
 * Identifies an image file's format from its first bytes, and reads the current live wallpaper.
 */
package com.tallatro.util

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import java.io.File

/** The image type by the file's first bytes: "png", "gif", "webp", or "jpeg" otherwise. */
fun imageExtFromFileHeader(file: File): String {
    val head = ByteArray(12)
    val n = try {
        // A read error counts as -1 bytes, so an unreadable or too-short file falls through to
        // jpeg.
        file.inputStream().use { it.read(head) }
    } catch (e: Exception) {
        -1
    }
    if (n >= 8 && head[0] == 0x89.toByte() && head[1] == 'P'.code.toByte() && head[2] == 'N'.code.toByte() && head[3] == 'G'.code.toByte()) return "png"
    if (n >= 6 && head[0] == 'G'.code.toByte() && head[1] == 'I'.code.toByte() && head[2] == 'F'.code.toByte()) return "gif"
    // WebP needs all 12 bytes: RIFF at the start and WEBP at offset 8.
    if (n >= 12 && String(head, 0, 4) == "RIFF" && String(head, 8, 4) == "WEBP") return "webp"
    return "jpeg"
}

/** The live wallpaper now set, or null for a still wallpaper. */
fun Context.getCurrentWallpaperInfo(): WallpaperInfo? = WallpaperManager.getInstance(this).wallpaperInfo
