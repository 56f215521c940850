/*
 * Keeps the wallpaper video's address, mode and start position in private preferences and reads
 * them back for the playback service.
 */
package com.tallatro.videowallpaper

import android.content.Context
import android.net.Uri

private const val PREFS = "video_wallpaper"

/** Stores the video the service plays: [mode] 1 plays it muted, [position] is the start in ms. */
fun setVideoWallpaperInfoForService(context: Context, mode: Int, videoUri: Uri, position: Int) {
    // apply() saves asynchronously, but reads in this process see the new values at once.
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        .putString("uri", videoUri.toString()).putInt("mode", mode).putInt("position", position).apply()
}

internal class VideoWallpaperInfo(val uri: Uri, val mode: Int, val position: Int)

internal fun getVideoWallpaperInfo(context: Context): VideoWallpaperInfo? {
    val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    /**
     * No stored address means no video. A missing mode reads as 1, which is muted, and a missing
     * position reads as 0.
     */
    val uri = prefs.getString("uri", null) ?: return null
    return VideoWallpaperInfo(Uri.parse(uri), prefs.getInt("mode", 1), prefs.getInt("position", 0))
}
