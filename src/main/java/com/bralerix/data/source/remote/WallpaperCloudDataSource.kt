package com.bralerix.data.source.remote

import com.bralerix.data.model.wallpaper.WallpaperCategory

/** The wallpaper home's categories from the dataset server; null when the request fails. */
object WallpaperCloudDataSource {

    suspend fun fetchWallCategories(): List<WallpaperCategory>? {
        val page = DatasetRemoteDataSource.getWallpaperPageData(DatasetRemoteDataSource.DATA_SET_WALLPAPER_MAIN)
            ?: return null
        val categories = page.sections.orEmpty()
            .filter { !it.key.isNullOrEmpty() }
            .map { WallpaperCategory(it.key ?: "", it.title ?: "") }
        if (categories.isNotEmpty()) {
            WallpaperRemoteKvCache.saveWallpaperCategories(categories)
        }
        return categories
    }
}
