/*
 * Loads paged wallpaper lists, detail records and resource records from the remote dataset source,
 * and merges in the unlock state stored locally. A list request first turns a dataset name into
 * that dataset's first section key, which is cached per dataset. It then fetches 20 items from
 * that section and runs them through syncUnlockState. An offset of zero or below drops the cached
 * key, so every first-page load resolves the key again.
 */
package com.bralerix.data.source

import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.api.toWallpaper
import com.bralerix.data.model.wallpaper.api.toWallpaperData
import com.bralerix.data.model.wallpaper.set
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.puzzle.PuzzleWallpaperRepository

object WallpaperRepository {

    private const val PUZZLE_CONFIG_KEY = "puzzle_wp_list"

    // Caches the first section key of each dataset; cleared when loading from the start.
    private val sectionKeyMap = mutableMapOf<String, String>()

    /**
     * Returns null if either the section key or the page can't be fetched.
     */
    internal suspend fun getWallpapers(dataSet: String, offset: Int): WallpaperData? {
        val onlineData = getWallpaperSectionData(dataSet, offset) ?: return null
        return syncUnlockState(onlineData)
    }

    internal suspend fun getWallpaperSectionData(dataSet: String, offset: Int): WallpaperData? {
        val key = getSectionKey(dataSet, offset) ?: return null
        // Page size is fixed at 20, and the offset is passed through unchanged.
        return DatasetRemoteDataSource.getWallpaperSectionData(key, offset, 20)
            ?.toWallpaperData()
    }

    /**
     * A null input gives null, and an empty local list returns the data untouched. Otherwise the
     * same object is returned after sync has been applied to it.
     */
    internal suspend fun syncUnlockState(onlineData: WallpaperData?): WallpaperData? {
        onlineData ?: return null
        val unlocked = WallpapersLocalDataSource.getWallpapers()
        if (unlocked.isEmpty()) return onlineData
        Log.d { "unlocked ${unlocked.map { it.key }}" }
        onlineData.sync(unlocked)
        return onlineData
    }

    private suspend fun getSectionKey(dataSet: String, offset: Int): String? {
        // Offset 0 always reaches the network for the page data, while offset 20 reuses the key
        // cached by that earlier call.
        if (offset <= 0) {
            sectionKeyMap.remove(dataSet)
        }
        val cacheKey = sectionKeyMap[dataSet]
        // An empty cached string counts as missing. If the dataset has no sections, null is
        // returned and nothing is cached.
        if (cacheKey.isNullOrEmpty()) {
            val sectionData = DatasetRemoteDataSource.getWallpaperPageData(dataSet)
            val key = sectionData?.sections?.firstOrNull()?.key
            if (key != null) {
                sectionKeyMap[dataSet] = key
                return key
            }
        } else {
            return cacheKey
        }
        return null
    }

    suspend fun getHomeWallpaperCategories(): List<PageSectionItem> {
        return DatasetRemoteDataSource.getWallpaperPageData("wallpaper_main")?.sections.orEmpty()
    }

    suspend fun getHomeWallpapers(offset: Int): WallpaperData? = getWallpapers("wallpaper_main", offset)

    suspend fun getResultPageWallpapers(offset: Int): WallpaperData? = getWallpapers("wallpaper_success", offset)

    suspend fun getDetailWallpapers(offset: Int): WallpaperData? = getWallpapers("wallpaper_detail", offset)

    suspend fun getDetailWallpaper(requestKey: String): Wallpaper? {
        return DatasetRemoteDataSource.getWallpaperDetail(requestKey)
            ?.toWallpaper()
    }

    suspend fun getWallpaperResource(profile: Wallpaper): Wallpaper? {
        val key = profile.key
        val wall = DatasetRemoteDataSource.getWallpaperResource(key)
            ?.toWallpaper()
        // Copies the caller's state into the freshly fetched wallpaper, so state known from the
        // list survives the resource fetch.
        if (wall != null) {
            wall.state.set(profile.state)
        }
        return wall
    }

    /**
     * Takes a section key directly and does not use the section-key cache.
     */
    suspend fun getWallpaperSectionList(sectionKey: String, offset: Int): WallpaperData? {
        val onlineData = DatasetRemoteDataSource.getWallpaperSectionData(sectionKey, offset, 20)
            ?.toWallpaperData()
        return syncUnlockState(onlineData)
    }

    suspend fun getPuzzleWallpaperList(): List<InsStoryTemplate>? {
        val config = RemoteConfigHelper.getString(PUZZLE_CONFIG_KEY)
        return PuzzleWallpaperRepository.getPuzzleWallpaperList(config)
    }

    fun unlock(wallpaper: Wallpaper?) {
        WallpapersLocalDataSource.unlock(wallpaper)
    }
}
