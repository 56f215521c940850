/*
 * Holds the manager's item list and an empty flag as LiveData for the screen. fetchWallpapers
 * launches loading in viewModelScope. Editing mode flips hasDelete on every item, and
 * deleteWallpaper drops the item from the list before removing it from the storage that matches
 * its kind. Both setters write values directly, so they must run on the main thread.
 */
package com.bralerix.ui.main.my.wallpaper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.selledor.AutoWallpaperLocalDataSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WallpaperManagerViewModel : ViewModel() {

    internal val _wallpaperItems: MutableLiveData<List<WallpaperManagerItem>> = MutableLiveData()
    val wallpaperItems: LiveData<List<WallpaperManagerItem>> = _wallpaperItems

    internal val _empty: MutableLiveData<Boolean> = MutableLiveData()
    val empty: LiveData<Boolean> = _empty

    fun openOrCloseEditing(isEditing: Boolean) {
        // Does nothing until a list has been loaded.
        val oldList = _wallpaperItems.value ?: return
        oldList.forEach {
            it.hasDelete = isEditing
        }
        // The same items are changed in place and the same list is set again so observers are
        // called to redraw.
        _wallpaperItems.value = oldList
    }

    fun deleteWallpaper(wallpaper: Wallpaper) {
        // A copy is edited so the list observers already hold is not changed; every entry with the
        // same key is removed.
        val oldList = _wallpaperItems.value?.toMutableList() ?: return
        oldList.removeAll { wallpaper.key == it.wallpaper.key }
        _wallpaperItems.value = oldList
        _empty.value = oldList.isEmpty()
        // Pack wallpapers and auto wallpapers (type 7 or auto content) are deleted in coroutines;
        // any other wallpaper goes straight to WallpapersLocalDataSource, outside a coroutine.
        if (wallpaper.isPack) {
            viewModelScope.launch {
                ThemePackWallpaperLocalDataSource.deleteWallContent(wallpaper)
            }
        } else if (wallpaper.type == 7 || wallpaper.content.isAuto) {
            // auto wallpapers are stored by their own data source
            viewModelScope.launch {
                AutoWallpaperLocalDataSource.deleteWallContent(wallpaper)
            }
        } else {
            WallpapersLocalDataSource.deleteWallpaper(wallpaper)
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the load.
     */
    fun fetchWallpapers(): Job = viewModelScope.launch {
        loadWallpaperManagerItems()
    }

}
