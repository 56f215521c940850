/*
 * Callback contract for wallpaper loads: one method delivers a possibly null list, the other
 * reports that no data is available.
 */
package com.bralerix.data.source

import com.bralerix.data.model.wallpaper.Wallpaper

interface WallpapersDataSource {
    interface LoadWallpapersCallback {
        fun onWallpapersLoaded(wallpapers: MutableList<Wallpaper>?)

        fun onDataNotAvailable()
    }
}
