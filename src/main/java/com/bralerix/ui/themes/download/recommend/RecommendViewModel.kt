/*
 * Loads one recommendation section for a page and publishes it through LiveData. initData stores
 * the page name used in tracking, launches loadRecommendCategories in viewModelScope and reports a
 * show event. handlePageData reads the first item of a layout and, by its type, either publishes a
 * wallpaper key or fetches themes, cool fonts, text art or stickers. Each fetch runs in
 * viewModelScope, keeps at most ten entries and appends a MoreViewItem through addMoreItem. The
 * keys stored along the way are later used by the click handlers to open the full list screens.
 */
package com.bralerix.ui.themes.download.recommend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.toZalleRioResourceItemList
import com.bralerix.zallerio.repository.ZalleRioRepository
import com.bralerix.data.model.Item
import com.bralerix.data.model.MoreViewItem
import com.bralerix.data.model.ThemeItem
import com.bralerix.data.model.dataset.toThemeList
import com.bralerix.data.source.StickerRepository
import com.bralerix.data.source.ThemeRepository
import com.bralerix.data.source.remote.BritenixRepository
import com.bralerix.ext.startActivityCompat
import com.bralerix.model.app.LayoutItem
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.zallerio.RecommendZalleRioActivity
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerActivity
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendViewModel : ViewModel() {
    private val _title = MutableLiveData<Pair<Int, String>>()
    val title: LiveData<Pair<Int, String>> = _title

    internal val _stickerList = MutableLiveData<List<Item>>()
    val stickerList: LiveData<List<Item>> = _stickerList

    private val _themeList = MutableLiveData<List<Item>>()
    val themeList: LiveData<List<Item>> = _themeList

    private val _zalleRioList= MutableLiveData<List<Item>>()
    val zalleRioList: LiveData<List<Item>> = _zalleRioList

    private val _textArtList= MutableLiveData<List<Item>>()
    val textArtList: LiveData<List<Item>> = _textArtList

    private var _keyWallpaperRecommend: MutableLiveData<String?> = MutableLiveData<String?>()
    val keyWallpaperRecommend: LiveData<String?> = _keyWallpaperRecommend

    /**
     * Start index for the next theme page: loadTheme resets it to 0 and each fetchTheme adds the
     * number of sections returned, so after 20 sections the next request starts at 20.
     */
    private var themeOffset = 0
    /**
     * While set, canThemeLoadMore returns false, so fetchTheme does not start a second request.
     */
    private var isThemeRequesting = false
    /**
     * While set, fetchTextArt returns at once.
     */
    private var isTextArtLoading = false

    private var keyStickerRecommend: String? = null
    private var keyZalleRioRecommend: String? = null
    private var keyThemeRecommend: String = ""
    var keyTextArtRecommend: String = ""

    private var reportPageName: String = ""

    fun initData(pageName: String) {
        reportPageName = pageName
        getKeyboardPageData()
        reportShow()
    }

    private fun getKeyboardPageData() {
        viewModelScope.launch {
            loadRecommendCategories()
        }
    }

    /**
     * 列表非空时在末尾追加显示更多的 item
     */
    internal fun addMoreItem(itemList: List<Item>): List<Item> {
        // Works on a copy so the caller's list is not changed; 3 items become 4, while an empty
        // list stays empty and gets no "more" entry.
        val list = itemList.toMutableList()
        if (itemList.isNotEmpty()) {
            list.add(MoreViewItem())
        }
        return list
    }

    private fun fetchZalleRio(key: String) {
        keyZalleRioRecommend = key
        viewModelScope.launch {
            val zalleRioList =
                ZalleRioRepository.fetchZalleRioList(key, 0, 30)
            val resources = zalleRioList?.toZalleRioResourceItemList()
            val dataList = resources?.toMutableList()
            // A null or empty response leaves the previous LiveData value in place.
            if (!dataList.isNullOrEmpty()) {
                val addedCoolFonts = CoolFontsManager.getInstance().addedCoolFonts
                // 过滤掉已经添加过的酷字体
                dataList.removeAll { addedCoolFonts.contains(it.resource) }
                _zalleRioList.value = addMoreItem(dataList.take(10))
            }
        }
    }

    private fun fetchSticker(resKey: String) {
        keyStickerRecommend = resKey
        viewModelScope.launch {
            // 请求贴纸列表
            val list = StickerRepository.fetchStickerList(resKey, 0, 30)
            // An empty response leaves stickerList unchanged.
            if (list.isEmpty()) return@launch
            val data = list.map { StickerResViewItem(it, false) }.toMutableList()
            // 更新下载状态
            updateAddedStatus(data)
            // 展示前过滤掉已经下载过的贴纸
            data.removeAll { it.isAdded }
            _stickerList.value = addMoreItem(data.take(10))

        }
    }


    private fun fetchTheme() {
        if (!canThemeLoadMore()) return
        isThemeRequesting = true
        viewModelScope.launch {
            val result = ThemeRepository
                .getKeyboardSections(keyThemeRecommend, themeOffset, 20)

            // The offset grows by the raw section count before the empty check.
            themeOffset += result.size
            if (result.isEmpty()) return@launch
            val data = result.toThemeList().themeList?.map { ThemeItem(it!!) } ?: emptyList()
            // Twenty sections are requested, but only the first ten themes are shown.
            _themeList.value = addMoreItem(data.take(10))
            isThemeRequesting = false

        }
    }

    private fun fetchTextArt() {
        if (isTextArtLoading) return
        // Without a key there is nothing to request, so the loading flag is not set.
        if (keyTextArtRecommend.isEmpty()) return
        isTextArtLoading = true
        viewModelScope.launch {
            val britenixList = BritenixRepository.getOnlineBritenixList(
                keyTextArtRecommend, BritenixType.TEXT_ART.value, 0, TEXT_ART_SHOW_COUNT)
            // Caps the list at TEXT_ART_SHOW_COUNT; 15 results become 10, while 6 stay 6.
            val subList = if (britenixList.size > TEXT_ART_SHOW_COUNT) britenixList.subList(0, TEXT_ART_SHOW_COUNT) else britenixList
            _textArtList.value = addMoreItem(subList)
            isTextArtLoading = false

        }
    }

    /**
     * True only when no theme request is running, the offset is not negative and a theme key is
     * set.
     */
    fun canThemeLoadMore() = !isThemeRequesting && themeOffset >= 0 && keyThemeRecommend.isNotEmpty()

    fun loadThemeMore() {
        fetchTheme()
    }

    internal fun handlePageData(layout: LayoutItem) {
        val items = layout.items
        // A layout with null or empty items is ignored, and the title is not updated.
        if (items == null || items.isEmpty()) return
        val item = items[0]
        // The title pairs the first item's type with the layout title, so observers know which
        // kind of section to show.
        _title.value = Pair(item.type, layout.title)
        // 0 publishes a wallpaper key, 6 loads themes, 7 cool fonts, 8 text art and 10 stickers;
        // any other type only sets the title.
        when (item.type) {
            0 -> {// 获取壁纸数据
                _keyWallpaperRecommend.value = item.key
            }
            6 -> {
                keyThemeRecommend = item.key ?: ""
                loadTheme()
            }
            7 -> {// 酷字体
                fetchZalleRio(item.key)
            }
            8 -> {// 颜文字
                keyTextArtRecommend = item.key ?: ""
                fetchTextArt()
            }
            10 -> {// 贴纸
                fetchSticker(item.key)
            }
            else -> {}
        }
    }

    fun updateStickerList() {
        // Keeps only sticker items, which drops the MoreViewItem; does nothing when no sticker
        // list has been posted yet.
        val stickerList = _stickerList.value?.filterIsInstance<StickerResViewItem>()?.toMutableList() ?: return
        viewModelScope.launch { updateStickerListJob(stickerList) }
    }

    internal suspend fun updateAddedStatus(stickerList: List<StickerResViewItem>) {
        // loadStickerGroups runs on the IO dispatcher, and its entries are then matched by key.
        val addedStickers = withContext(Dispatchers.IO) {
            loadStickerGroups()
        }
        stickerList.forEach { item ->
            val index = addedStickers.indexOfFirst {
                it?.key == item.res.key
            }
            item.isAdded = index >= 0
        }
    }


    private fun loadTheme() {
        // Resets paging, so a new theme key is always fetched from its first page.
        themeOffset = 0
        fetchTheme()
    }


    private fun reportShow() {
        val spec = TrackSpec().apply {
            pageName = reportPageName
        }
        TrackReporter.firebaseReport("recommend", "show", spec)
    }

    fun reportMoreClick(type: String) {
        // Each "more" click is reported with its section type and the page name stored by
        // initData.
        val spec = TrackSpec().apply {
            this.type = type
            pageName = reportPageName
        }
        TrackReporter.firebaseReport("recommend", "more_click", spec)
    }


    fun onClickStickerMore(context: Context) {
        // A missing sticker key is passed on as an empty string.
        context.startActivityCompat(
            RecommendStickerActivity.newIntent(
                context,
                keyStickerRecommend ?: "",
                "keyboard_page_recommend_sticker"
            )
        )
        reportMoreClick("sticker")
    }

    fun onClickThemeMore(context: Context) {
        context.startActivityCompat(
            RecommendThemeActivity.newIntent(
                context,
                keyThemeRecommend,
            )
        )
        reportMoreClick("theme")
    }

    fun onClickZalleRio(context: Context) {
        val keyZalleRioRecommend = keyZalleRioRecommend ?: ""
        // Opens only when a key was stored; unlike the sticker and theme handlers, it does not
        // call reportMoreClick.
        if (keyZalleRioRecommend.isNotEmpty()) {
            context.startActivity(RecommendZalleRioActivity.newIntent(context, keyZalleRioRecommend))
        }
    }


    companion object {
        private const val TAG = "RecommendViewModel"
        /**
         * Used both as the request size and as the display cap for text art.
         */
        private const val TEXT_ART_SHOW_COUNT = 10
    }

}
