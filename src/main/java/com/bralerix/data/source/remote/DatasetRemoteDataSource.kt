/*
 * Exposes a remote content API (wallpapers, keyboard themes, theme packs, sticker lists, DIY
 * resources and generic page data sets) as one shared singleton whose calls turn failures into
 * null, empty lists or EMPTY values instead of passing exceptions on. Each call goes through one
 * Retrofit service, which is built lazily from baseUrl on first use. After that first use,
 * changing baseUrl has no effect. Most calls are suspend functions. fetchTopSticker instead blocks
 * its thread and then marks each result against the sticker groups stored on the device.
 */
package com.bralerix.data.source.remote

import com.quaberia.diy.theme.res.model.DiyResourceApiData
import com.bralerix.application.ApplicationHelper
import com.bralerix.zallerio.model.ZalleRioData
import com.bralerix.data.model.ResStickerData
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.ResStickerSection
import com.bralerix.data.model.ResultData
import com.bralerix.data.model.common.Category
import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceThemeData
import com.bralerix.data.model.dataset.ResourceWallpaperData
import com.bralerix.data.model.pack.ThemePackData
import com.bralerix.data.model.pack.ThemePackDetail
import com.bralerix.data.model.pack.ThemePackSection
import com.bralerix.data.model.pack.toSectionItem
import com.bralerix.data.source.DatasetApiService
import com.bralerix.data.source.http.OkHttpClientFactory
import com.bralerix.manager.Sticker2Manager
import com.bralerix.model.Sticker2
import com.bralerix.ui.britenix.data.BritenixDataItem
import com.bralerix.ui.britenix.data.BritenixSectionData
import com.bralerix.ui.list.StickerResViewItem
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DatasetRemoteDataSource {

    private const val BASE_URL = "https://api.content.example"
    private const val TEST_BASE_URL = "https://api-test.content.example"
    const val DATA_TYPE_ZALLERIO = "zalleRio"
    const val DATA_TYPE_BRITENIX = "britenix"
    const val DATA_TYPE_PACK = "pack"

    const val DATA_SET_WALLPAPER_MAIN = "wallpaper_main"
    const val DATA_SET_WALLPAPER_DETAIL = "wallpaper_detail"
    const val DATA_SET_WALLPAPER_SUCCESS = "wallpaper_success"
    const val DATA_SET_ZALLERIO = "zallerio"
    const val DATA_SET_RECOMMEND = "recommend"
    const val DATA_SET_KEYBOARD_MAIN = "kbtheme_main"
    const val DATA_SET_KEYBOARD_DETAIL = "kbtheme_detail"
    const val DATA_SET_KEYBOARD_APPLY_KB = "kbtheme_apply_kb"
    const val DATA_SET_KEYBOARD_APPLY_WP = "kbtheme_apply_wp"
    const val DATA_SET_KEYBOARD_EXIT = "kbtheme_exit"
    const val DATA_SET_KEYBOARD_NEWTHEME = "keyboard_newtheme"
    const val DATA_SET_SUPERTHEME_PACK = "supertheme_pack"

    const val DATA_SET_BRITENIX = "britenix"
    const val DATA_SET_BRITENIX_KEYBOARD = "britenix_keyboard"
    const val DATA_SET_FONTS = "fonts"
    const val DATA_SET_TEXT_ART = "textart"
    const val DATA_SET_TEXT_ART_KEYBOARD = "textart_keyboard"
    const val DATA_SET_QUOTE = "quote"
    const val DATA_SET_QUOTE_KEYBOARD = "quote_keyboard"

    const val DATA_SET_DIY_BACKGROUND = "diy_background"
    const val DATA_SET_DIY_FONT = "diy_font"
    const val DATA_SET_DIY_BUTTON = "diy_button"
    const val DATA_SET_DIY_EFFECT = "diy_effect"
    const val DATA_SET_DIY_SOUND = "diy_sound"

    /** The content server; a setting (tests point it at this machine) read when the API is first built. */
    var baseUrl: String = BASE_URL

    /**
     * Reads baseUrl at the moment it runs, uses Gson to turn response bodies into the data
     * classes, and sends requests through the client from OkHttpClientFactory.
     */
    private fun buildApiService(): DatasetApiService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClientFactory.createOkHttpClient())
            .build()
            .create(DatasetApiService::class.java)
    }

    /**
     * Kotlin's default lazy is synchronized, so if several coroutines make their first call at
     * once, they still share a single service instance.
     */
    private val apiService: DatasetApiService by lazy { // no rebuild once used
        buildApiService()
    }

    /**
     * Returns the response's data payload. The result is null both when the request throws and
     * when the response carries no data, so callers cannot tell the two cases apart.
     */
    suspend fun getZalleRioData(categoryKey: String, offset: Int, pageSize: Int = 20): ZalleRioData? {
        return try {
            val response = apiService.getZalleRioData(categoryKey, offset, pageSize)
            return response.data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    suspend fun getWallpaperDetail(key: String): ResourceWallpaperData? {
        return try {
            val response = apiService.getWallpaperDetail(key)
            return response.data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    suspend fun getWallpaperResource(key: String): ResourceWallpaperData? {
        return try {
            val response = apiService.getWallpaperResource(key)
            return response.data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    suspend fun getKeyboardTheme(key: String): ResourceThemeData? {
        return try {
            val response = apiService.getKeyboardResource(key)
            return response.data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    /**
     * Although the return type is nullable, no path here returns null. A failed request and a
     * response without sections both give an empty list.
     */
    suspend fun getKeyboardPageData(dataSet: String): List<PageSectionItem>? {
        return try {
            val response = apiService.getKeyboardPageData(dataSet)
            response.data?.sections ?: emptyList()
        } catch (e: Exception) { // eat exception
            emptyList()
        }
    }

    /**
     * Paged form of the call above. offset and pageSize are passed to the API unchanged, and the
     * fallback to an empty list works the same way.
     */
    suspend fun getKeyboardPageData(dataSet: String, offset: Int, pageSize: Int): List<PageSectionItem>? {
        return try {
            val response = apiService.getKeyboardPageData(dataSet, offset, pageSize)
            response.data?.sections ?: emptyList()
        } catch (e: Exception) { // eat exception
            emptyList()
        }
    }

    /**
     * Only the first returned section is used. For example, sections [A with 5 items, B] gives A's
     * 5 items. Null sections, an empty section list or a first section whose items are null all
     * give an empty list.
     */
    suspend fun getKeyboardSectionData(sectionKey: String, offset: Int, pageSize: Int): List<PageItem>? {
        return try {
            val response = apiService.getKeyboardSectionData(sectionKey, offset, pageSize)
            response.data?.sections?.run { if (isNotEmpty()) get(0).items ?: emptyList() else emptyList() }
                ?: emptyList()
        } catch (e: Exception) { // eat exception
            emptyList()
        }
    }

    suspend fun getThemePackDetail(resKey: String): ThemePackDetail? {
        return try {
            val response = apiService.getThemePackDetail(resKey)
            return response.data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    /**
     * A failed request or missing data becomes ThemePackData.EMPTY, so the caller always receives
     * a non-null object.
     */
    suspend fun getThemePackData(categoryKey: String, offset: Int, pageSize: Int = 20): ThemePackData? {
        val data = try {
            apiService.getThemePackData(categoryKey, offset, pageSize).data ?: ThemePackData.EMPTY
        } catch (e: Exception) { // eat exception
            ThemePackData.EMPTY
        }
        // This post-processing runs outside the try, so the catch above does not cover it. It
        // changes the returned objects in place. Every item gets its section's toSectionItem()
        // summary, and any lockContent on it gets lockWallpaper set to true.
        data.sections?.forEach { packSection: ThemePackSection ->
            val sectionItem = packSection.toSectionItem()
            packSection.items?.forEach { packItem ->
                packItem.lockContent?.apply { lockWallpaper = true }
                packItem.sectionItem = sectionItem
            }
        }
        return data
    }

    /**
     * Returns null on any exception. getCategories relies on this and never sees the error.
     */
    suspend fun getPageData(dataType: String, dataSet: String): PageDataset? {
        return try {
            apiService.getPageData(dataType, dataSet).data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    /**
     * pageOffset is passed to the API unchanged. The result is null on failure or when the
     * response has no data.
     */
    suspend fun getBritenixSectionData(sectionKey: String, pageOffset: Int, pageSize: Int = 20): BritenixSectionData? {
        return try {
            apiService.getBritenixSectionData(sectionKey, pageOffset, pageSize).data
        } catch (e: Exception) { // eat exception
            null
        }
    }

    /**
     * Unwraps two levels, so a missing data object and a missing item both give null.
     */
    suspend fun getBritenixResourceData(resKey: String): BritenixDataItem? {
        return try {
            apiService.getBritenixResourceData(resKey).data?.item
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds one Category from each section of the page. If the page is null (including after a
     * failed request) or has no sections, the result is an empty list.
     */
    suspend fun getCategories(dataType: String, dataSet: String): List<Category> {
        return getPageData(dataType, dataSet)?.sections?.map { Category.from(it) } ?: emptyList()
    }

    /**
     * Like getKeyboardPageData, this returns an empty list rather than null on failure and on
     * missing sections.
     */
    suspend fun getStickerCategory(dataSet: String): List<ResStickerSection>? {
        return try {
            val response = apiService.getStickerPageData(dataSet)
            response.data?.sections ?: emptyList()
        } catch (e: Exception) { // eat exception
            emptyList()
        }
    }

    /**
     * Only the first section's items are kept. firstOrNull turns a response with no sections into
     * an empty list instead of an error.
     */
    suspend fun getStickerList(category: String, offset: Int, pageSize: Int = 20): List<ResStickerItem>? {
        return try {
            val response = apiService.getStickerList(category, offset, pageSize)
            response.data?.sections?.firstOrNull()?.items ?: emptyList()
        } catch (e: Exception) { // eat exception
            emptyList()
        }
    }

    /**
     * This is not a suspend function. execute() runs the call synchronously on the caller's
     * thread, and Android rejects network calls on the main thread.
     */
    fun fetchTopSticker(offset: Int = 0, pageSize: Int = 20): List<StickerResViewItem> {
        return try {
            val response = apiService.fetchTopSticker(offset, pageSize).execute()
            // Any non-2xx status gives an empty list. A successful body is still cut down to the
            // first section's items before local status is applied.
            if (response.isSuccessful) {
                syncStickerStatus(response.body()?.data?.sections?.firstOrNull()?.items)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            // Unlike the suspend calls, this one prints the stack trace before returning the empty
            // list.
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun getWallpaperPageData(dataSet: String): PageDataset? {
        return try {
            apiService.getWallpaperPageData(dataSet).data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns a whole PageDataset rather than unwrapping the first section, so the caller handles
     * the section structure itself.
     */
    suspend fun getWallpaperSectionData(sectionKey: String, offset: Int, pageSize: Int): PageDataset? {
        return try {
            apiService.getWallpaperSectionData(sectionKey, offset, pageSize).data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads every sticker group stored on the device once, then flags each remote item as
     * downloaded if any local group has the same key. For example, local keys [a, b] and remote
     * keys [b, c] give b true and c false. The cost grows with local groups times remote items. A
     * null input list gives an empty list.
     */
    private fun syncStickerStatus(stickerList: List<ResStickerItem>?): List<StickerResViewItem> {
        val list: MutableList<Sticker2.StickerGroup> = Sticker2Manager.getInstance()
            .queryAll(ApplicationHelper.getInstance().context)
        return stickerList?.map { sticker ->
            val dl = list.indexOfFirst { group -> group?.key == sticker?.key } >= 0
            StickerResViewItem(sticker, dl)
        } ?: emptyList()
    }

    /**
     * The default page size here is 100, compared with 20 elsewhere. A failed request or missing
     * data gives DiyResourceApiData.EMPTY, so the result is never null.
     */
    suspend fun getDiyResource(dataSet: String, offset: Int = 0, pageSize: Int = 100): DiyResourceApiData {
        return try {
            val response = apiService.getDiyResources(dataSet, offset, pageSize)
            response.data ?: DiyResourceApiData.EMPTY
        } catch (e: Exception) {
            e.printStackTrace()
            DiyResourceApiData.EMPTY
        }
    }
}
