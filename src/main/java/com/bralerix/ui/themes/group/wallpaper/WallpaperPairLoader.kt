/*
 * Loads a pack's live and lock wallpapers concurrently, then publishes them through the view
 * model's _loading, _wallpaper and _error state.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Downloads the live and lock wallpapers in parallel and publishes the result.
private suspend fun ThemePackWallpaperDetailViewModel1.WallpaperPairLoader() {
    // Returns only after both async jobs finish; a failure in either cancels the other.
    coroutineScope {
        val deferredLiveWallpaper = async {
            LiveWallpaperDownloader()
        }
        val deferredLockWallpaper = async {
            LockWallpaperDownloader()
        }
        val liveWallpaper = deferredLiveWallpaper.await()
        // Marks the lock result so consumers can tell it from the live one.
        val lockWallpaper = deferredLockWallpaper.await()?.apply {
            isLockWallpaper = true
        }
        // Lock goes first: both present gives [lock, live], only live gives [live].
        val pairList = ArrayList<WallpaperContent>()
        if (lockWallpaper != null) pairList.add(lockWallpaper)
        if (liveWallpaper != null) pairList.add(liveWallpaper)
        _loading.value = false
        // Loading clears either way; an empty list raises _error instead.
        if (pairList.isNotEmpty()) _wallpaper.value = pairList
        else _error.value = true
    }
}
