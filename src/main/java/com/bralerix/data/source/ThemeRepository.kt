/*
 * Wraps DatasetRemoteDataSource for keyboard themes, turning null answers into empty lists where
 * callers expect a list, and converts resource items into the Theme model. Lists page by offset
 * and pageSize, which defaults to 20. fetchTheme comes in two forms: a suspend one against the
 * content server that returns a WrapperTheme, and a callback one against another API through
 * RequestManager.
 */
package com.bralerix.data.source

import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceThemeItem
import com.bralerix.data.model.keyboard.WrapperTheme
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.model.app.ResultData
import com.bralerix.request.RequestManager
import com.kika.kikaguide.moduleBussiness.theme.model.Theme

/** Keyboard themes from the content server: the Keyboard tab's categories and lists, single themes. */
object ThemeRepository {

    private const val PAGE_SIZE = 20

    /** The Keyboard tab's categories (its pager tabs). */
    suspend fun getKeyboardHomeCategories(): List<PageSectionItem> =
        DatasetRemoteDataSource.getKeyboardPageData(DatasetRemoteDataSource.DATA_SET_KEYBOARD_MAIN).orEmpty()

    /** The theme-pack categories; the first becomes the Keyboard tab's theme-pack tab. */
    suspend fun getHomeThemePackCategories(): List<PageSectionItem>? =
        DatasetRemoteDataSource.getPageData(
            DatasetRemoteDataSource.DATA_TYPE_PACK,
            DatasetRemoteDataSource.DATA_SET_SUPERTHEME_PACK
        )?.sections

    /** One page ([pageSize] themes) of category [key], starting at [offset]. */
    suspend fun getKeyboardSections(key: String, offset: Int, pageSize: Int = PAGE_SIZE): List<PageItem> =
        DatasetRemoteDataSource.getKeyboardSectionData(key, offset, pageSize).orEmpty()

    /** The sections recommended after a download (themes, wallpapers, cool fonts, stickers…). */
    suspend fun getRecommendCategories(): List<PageSectionItem> =
        DatasetRemoteDataSource.getKeyboardPageData(DatasetRemoteDataSource.DATA_SET_RECOMMEND).orEmpty()

    /** The new themes shown in the keyboard, [size] from [offset]. */
    suspend fun getKeyboardNewThemeCategories(offset: Int, size: Int): List<PageItem> =
        DatasetRemoteDataSource.getKeyboardPageData(DatasetRemoteDataSource.DATA_SET_KEYBOARD_NEWTHEME, offset, size)
            ?.firstOrNull()?.items.orEmpty()

    /** Theme [key] with its lock, or null when the server has none. */
    suspend fun fetchTheme(key: String): WrapperTheme? {
        // A null response and a null item both give null.
        val item = DatasetRemoteDataSource.getKeyboardTheme(key)?.item ?: return null
        // The lock is carried twice: inside the Theme, where toTheme sets it, and as
        // WrapperTheme's own field.
        return WrapperTheme(item.toTheme(), item.lock)
    }

    /** Theme [key] from the theme server; the answer reaches [callback] on the main thread. */
    fun fetchTheme(key: String, callback: RequestManager.Callback<ResultData<Theme>>) =
        RequestManager.getInstance().kikaApi().fetchTheme(key).enqueue(callback)

    /**
     * Fills a new Theme from the item, preferring themeContent fields and falling back to
     * thumbUrl.
     */
    private fun ResourceThemeItem.toTheme(): Theme = Theme().also { theme ->
        theme.key = key
        theme.name = title
        theme.pkg_name = pkgName
        // The icon is the content image, else the thumbnail.
        theme.icon = themeContent?.img ?: thumbUrl
        // The preview prefers the GIF, then the still preview, then the thumbnail. For example,
        // with no GIF but a still preview, the still preview is used.
        theme.preview = themeContent?.imgPreviewGif ?: themeContent?.imgPreview ?: thumbUrl
        // Takes only the still preview, with no thumbnail fallback, so it can stay null.
        theme.previewCompress = themeContent?.imgPreview
        theme.pushIcon = themeContent?.pushIcon
        // The zip URL and the download URL get the same raw zip address.
        theme.android_raw_zip_url = themeContent?.androidRawZipUrl
        theme.download_url = themeContent?.androidRawZipUrl
        theme.lock = lock
    }
}
