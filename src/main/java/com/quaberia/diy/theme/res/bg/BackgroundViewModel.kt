/*
 * Drives the background list and the choice of a background for the creator. getBackgroundList
 * builds one page of rows, appendLastGroupItems joins a page to the list, and addLocalList puts
 * the local tiles first. fetchBackground, loadMore and the click handlers launch task objects that
 * receive this view model. Because of that, offset, hasMore, loadingMore, downloadUrl and
 * hasAlreadyDownload form state shared between those tasks and this class.
 */
package com.quaberia.diy.theme.res.bg

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.quaberia.diy.theme.ai.data.BgAiSaveResult
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.model.toDiyBackgroundList
import kotlinx.coroutines.launch

/**
 * The background tab of the new creator, shared by the creator screen and its background page:
 * the background list (paged from the "diy_background" data set, after the gallery/camera tiles
 * and the current theme), and the download of the background the user picks.
 */
class BackgroundViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These are internal rather than private, so the same-module task objects handed this view
     * model can reach them.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    internal val _backgrounds = MutableLiveData<MutableList<Any>>()
    @Suppress("UNCHECKED_CAST")
    val backgrounds: LiveData<List<Item>> = _backgrounds as LiveData<List<Item>>
    internal val _downloadItems = MutableLiveData<BgDownloadResult>()
    val downloadItems: LiveData<BgDownloadResult> = _downloadItems
    internal val _saveCurrentThemeItem = MutableLiveData<BgCurrentSaveResult>()
    val saveCurrentThemeItem: LiveData<BgCurrentSaveResult> = _saveCurrentThemeItem
    internal val _saveAiThemeItem = MutableLiveData<BgAiSaveResult>()
    val saveAiThemeItem: LiveData<BgAiSaveResult> = _saveAiThemeItem

    internal val saveTask = DiySaveBackgroundTask()

    /** Set when a picked picture should go to the AI styles instead of becoming the background. */
    var isUploadAi = false
    /** One download at a time: clicks are ignored while this is set. */
    var hasAlreadyDownload = false
    internal var downloadUrl = ""
    internal var loadingMore = false
    /** The downloaded background last chosen from the list. */
    var currentSelectItem: DiyBackgroundItem? = null
        private set

    private var currentThemeItem: BackgroundCurrentThemeItem? = null
    private var offset = 0
    private var hasMore = true

    /** Shows the keyboard theme in use as the first background when the creator was opened from it. */
    fun attach(item: BackgroundCurrentThemeItem?) {
        currentThemeItem = item
    }

    fun fetchBackground() {
        // Resets paging so that a refetch starts from the first page. Setting loading to true also
        // blocks loadMore until loading clears.
        offset = 0
        hasMore = true
        _loading.value = true
        viewModelScope.launch { HideAnimationTask(this@BackgroundViewModel).invokeSuspend() }
    }

    fun retry() {
        _error.value = false
        fetchBackground()
    }

    /** Fetches the next page once the list is scrolled to its end; one page at a time. */
    fun loadMore() {
        // Skips while a page is already coming, after the last page, and during a full fetch.
        if (loadingMore || !hasMore || _loading.value == true) return
        loadingMore = true
        viewModelScope.launch { CanvasPackAnimationListener(this@BackgroundViewModel).run() }
    }

    /** The next page as list rows: each section's title, then its backgrounds; a loading row ends a full page. */
    internal suspend fun getBackgroundList(): MutableList<Any> {
        val page = DatasetRemoteDataSource.getDiyResource(DATA_SET, offset, PAGE_SIZE)
        val rows = mutableListOf<Any>()
        var count = 0
        page.sections.orEmpty().forEach { section ->
            val title = section.title ?: ""
            val items = section.items.orEmpty().toDiyBackgroundList(title)
            if (items.isNotEmpty()) {
                // A section with no usable backgrounds gets no header. A missing title or key
                // becomes "".
                rows.add(BackgroundTitle(title, section.key ?: ""))
                rows.addAll(items)
            }
            // Offset advances by the raw section size, not by the converted rows, so items that
            // toDiyBackgroundList drops still count toward paging.
            count += section.items?.size ?: 0
        }
        offset += count
        // A short page ends paging. Sections of 12 and 8 items give 20, so hasMore stays true and
        // a loading row is added; 15 items end paging.
        hasMore = count >= PAGE_SIZE
        if (hasMore) rows.add(LoadingItem)
        return rows
    }

    /** Appends a next page, without repeating the title of a section that continues from the last page. */
    internal fun appendLastGroupItems(merged: MutableList<Any>, list: List<Any>) {
        val lastTitle = merged.lastOrNull { it is BackgroundTitle } as? BackgroundTitle
        list.forEachIndexed { index, row ->
            if (index == 0 && row is BackgroundTitle && row.key == lastTitle?.key) return@forEachIndexed
            merged.add(row)
        }
    }

    /** Puts the gallery and camera tiles, and the current theme if any, ahead of the downloaded backgrounds. */
    internal fun addLocalList(list: MutableList<Any>) {
        val local = mutableListOf<Any>(BackgroundActionItem(BackgroundActionItem.TYPE_GALLERY), BackgroundActionItem(BackgroundActionItem.TYPE_CAMERA))
        currentThemeItem?.let { local.add(it) }
        // Inserts the tiles at index 0 in the order gallery, camera, current theme, ahead of
        // everything already in the list.
        list.addAll(0, local)
    }

    /** Marks the listed background downloaded from [url] as the chosen one. */
    internal fun syncBgItemStatus(url: String) {
        _backgrounds.value?.forEach {
            // If several rows share the url, the last one wins. With no match, the earlier choice
            // stays.
            if (it is DiyBackgroundItem && it.diyContent.resourceURL == url) currentSelectItem = it
        }
    }

    fun onBgItemClick(item: DiyBackgroundItem) {
        // Set before the task launches. downloadUrl holds the picked url, or "" when the item has
        // none.
        hasAlreadyDownload = true
        downloadUrl = item.diyContent.resourceURL ?: ""
        viewModelScope.launch { DownloadBackground(this@BackgroundViewModel, true) }
    }

    fun onBgItemClick(item: BackgroundCurrentThemeItem) {
        hasAlreadyDownload = true
        viewModelScope.launch { SaveCurrentThemeBackground(this@BackgroundViewModel, item, true) }
    }

    fun onAiBgItemClick(item: DiyBgAiItem) {
        hasAlreadyDownload = true
        viewModelScope.launch { SaveAiThemeBackground(this@BackgroundViewModel, item.targetOnlineUrl ?: "", item, true) }
    }

    companion object {
        private const val DATA_SET = "diy_background"
        private const val PAGE_SIZE = 20
    }
}
