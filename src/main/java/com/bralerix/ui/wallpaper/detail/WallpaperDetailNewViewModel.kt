/*
 * Holds the wallpaper list and the selected wallpaper's index for the detail pager.
 */
package com.bralerix.ui.wallpaper.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperDetailNewViewModel : ViewModel() {
    private val _wallpaperList = MutableLiveData<List<Wallpaper>>()
    val wallpaperList: LiveData<List<Wallpaper>> = _wallpaperList
    var defaultItem: Int = 0

    fun initialize(list: List<Wallpaper>, wallpaper: Wallpaper) {
        defaultItem = list.indexOf(wallpaper)
        // Posted after defaultItem is set, because the activity's observer reads defaultItem when
        // the list arrives.
        _wallpaperList.value = list
    }

}
