/*
 * Downloads the pack's wall and lock content concurrently, then publishes them:
 * applyWallpaperResult flags the lock result, builds the list, clears loading and sets either the
 * list or the error flag.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ThemePackWallpaperDetailViewModel.loadWallpapers() {
    coroutineScope {
        // Both downloads run in parallel; the wall content is awaited first
        val wallDeferred = async { downloadWallContentAction() }
        val lockDeferred = async { downloadLockContentAction() }
        val wallpaper = wallDeferred.await()
        val lockWallpaper = lockDeferred.await()
        applyWallpaperResult(wallpaper, lockWallpaper)
    }
}

private fun ThemePackWallpaperDetailViewModel.applyWallpaperResult(
    wallpaper: WallpaperContent?,
    lockWallpaper: WallpaperContent?
) {
    val lock = lockWallpaper?.apply {
        this.isLockWallpaper = true
    }

    // Lock content is added first, so both present gives [lock, wall]; both null leaves the list
    // empty, which sets _error instead.
    val wallpapers = ArrayList<WallpaperContent>().apply {
        lock?.let { add(it) }
        wallpaper?.let { add(it) }
    }
    _loading.value = false
    if (wallpapers.isNotEmpty()) {
        _wallpaper.value = wallpapers
    } else {
        _error.value = true
    }
}
