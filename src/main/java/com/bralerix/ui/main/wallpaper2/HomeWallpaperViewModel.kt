/*
 * Loads the wallpaper home categories for the pager and publishes them, with a loading, success or
 * error state, through LiveData. fetchWallpaperHomeCategories runs LoadCategoriesLambda on
 * viewModelScope, which fetches the server categories and caches a non-empty result. It then asks
 * the local source for auto wallpapers and, if there are any, inserts an auto wallpaper category
 * right after the puzzle category. With nothing to show it falls back to the cached categories and
 * reports an error only when the cache is empty too.
 */
package com.bralerix.ui.main.wallpaper2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.application.TopAppHub
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperCategory
import com.bralerix.data.source.WallpapersDataSource
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.data.source.remote.WallpaperRemoteKvCache
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.common.ViewDataState
import com.bralerix.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class HomeWallpaperViewModel : ViewModel() {
    /**
     * Layout type given to the auto wallpaper category built in LoadCategoriesLambda.
     */
    internal val selleDorLayout = 42

    internal val _dataState = MutableLiveData<ViewDataState>()
    val dataState: LiveData<ViewDataState> = _dataState

    internal val _categories = MutableLiveData<List<WallpaperCategory>>()
    val categories: LiveData<List<WallpaperCategory>> = _categories

    fun fetchWallpaperHomeCategories() {
        viewModelScope.launch { LoadCategoriesLambda(this@HomeWallpaperViewModel).invoke(this) }
    }

    /** Loads the home categories, adding the auto wallpaper category when auto wallpapers exist. */
    private class LoadCategoriesLambda(
        private val vm: HomeWallpaperViewModel,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            vm._dataState.postValue(ViewDataState.createLoading(""))
            // The server's categories with the DIY (puzzle) one (loadCategories); a failed fetch
            // counts as an empty list, so the cached categories below can still be shown.
            val previous = vm._categories.value
            vm.loadCategories()
            // Only a non-empty server list is cached; the auto category is later added to a copy,
            // so it is never saved.
            val remote = vm._categories.value.takeIf { it !== previous }.orEmpty().also { if (it.isNotEmpty()) WallpaperRemoteKvCache.saveWallpaperCategories(it) }
            kotlin.runCatching {
                if (BuildConfig.DEV) {
                    Log.i("HomeWallpaperViewModel", "autoWallpapers: area: ${Utils.getAreaFromLocale()}")
                }
                val autoWallpapers = withContext(Dispatchers.IO) {
                    // Bridges the callback lookup to a suspension: the list or null resumes the
                    // coroutine, and an exception thrown here is printed by runCatching and
                    // treated like null.
                    kotlinx.coroutines.suspendCancellableCoroutine<List<Wallpaper>?> { continuation ->
                        WallpapersLocalDataSource.getAutoWallpapers(
                            object : WallpapersDataSource.LoadWallpapersCallback {
                                override fun onWallpapersLoaded(wallpapers: MutableList<Wallpaper>?) {
                                    continuation.resume(wallpapers)
                                }

                                override fun onDataNotAvailable() {
                                    continuation.resume(null)
                                }
                            },
                            Utils.getAreaFromLocale()
                        )
                    }
                }
                if (BuildConfig.DEV) {
                    Log.i("HomeWallpaperViewModel", "autoWallpapers: $autoWallpapers")
                }
                autoWallpapers
            }
                .onFailure {
                    it.printStackTrace()
                }
                .getOrNull()
                .let { autoWallpapers ->
                    if (!autoWallpapers.isNullOrEmpty()) {
                        // Reached only with at least one auto wallpaper; the category carries them
                        // and the fixed layout type.
                        val wallCategory = WallpaperCategory(
                            ResType.AUTO_WALLPAPER.typeName,
                            TopAppHub.getApp().getString(R.string.auto_wallpaper),
                            autoWonList = autoWallpapers.toMutableList(),
                            layoutType = vm.selleDorLayout
                        )
                        remote.toMutableList().apply {
                            // indexOfFirst gives -1 without a puzzle category, so the auto one
                            // goes first; with the puzzle category at 2 it is inserted at 3.
                            val index = indexOfFirst {
                                it.type == ResType.PUZZLE_WALLPAPER.typeName
                            }
                            Log.i("HomeWallpaperViewModel", "autoWallpapers add AutoType: index $index")
                            add(index + 1, wallCategory)
                        }
                    } else {
                        remote
                    }
                }.also { result ->
                    if (result.isNotEmpty()) {
                        vm._categories.postValue(result)
                        vm._dataState.postValue(ViewDataState.createSuccess())
                    } else {
                        val cachedData = WallpaperRemoteKvCache.getWallpaperCategories()
                        Log.i("HomeWallpaperViewModel", "cachedData $cachedData")
                        if (!cachedData.isNullOrEmpty()) {
                            vm._categories.postValue(cachedData)
                            vm._dataState.postValue(ViewDataState.createSuccess())
                        } else {
                            // Error only when server, auto wallpapers and cache all gave nothing.
                            vm._dataState.postValue(ViewDataState.createError("", -1))
                        }
                    }
                }
        }
    }
}
