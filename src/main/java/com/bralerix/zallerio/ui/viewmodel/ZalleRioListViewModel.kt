/*
 * Pages through one cool-font category. attach stores the category key and name and starts the
 * first load, and load resets the offset and the error and loading flags. loadMore asks for the
 * next page unless one is in flight or paging has ended. getItems alone calls ZalleRioRepository
 * and moves the offset forward, so attach must set key before any load.
 */
package com.bralerix.zallerio.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.ext.getSource
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FeedAdViewModel
import com.bralerix.plugin.ad.zallerio.ZalleRioDetailNativeAd
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.bralerix.zallerio.model.toZalleRioResourceItemList
import com.bralerix.zallerio.repository.ZalleRioRepository
import kotlinx.coroutines.launch

/**
 * A category of cool fonts, page by page: the first page ([items]), further pages ([moreItems])
 * and the loading and error states.
 */
class ZalleRioListViewModel : FeedAdViewModel() {

    internal var key: String = ""
    internal var name: String = ""
    /**
     * Offset of the next page to request: 0 for the first page, then the server's value, and -1
     * once a page came back empty.
     */
    private var offset = 0
    internal var loadingMore = false

    internal val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    internal val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = _moreItems

    internal val _initialLoading = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = _initialLoading

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    override fun getFeedAd(): EmbeddedAd = ZalleRioDetailNativeAd

    fun attach(categoryKey: String, categoryName: String) {
        // Re-attaching after the first page arrived, or while it loads, does nothing, so a
        // recreated screen keeps its list; the new key and name are then ignored.
        if (_items.value != null || _initialLoading.value == true) return
        key = categoryKey
        name = categoryName
        load()
    }

    private fun load() {
        offset = 0
        _error.value = false
        _initialLoading.value = true
        viewModelScope.launch { initialLoad() }
    }

    fun retry() = load()

    /** The next page; past the last page an empty page is published, which ends the loading row. */
    fun loadMore() {
        if (loadingMore) return
        // With no first page yet (null or empty) there is nothing to continue from, so it ends the
        // same way as paging past the last page.
        if (offset < 0 || _items.value.isNullOrEmpty()) {
            _moreItems.value = emptyList()
            return
        }
        loadingMore = true
        viewModelScope.launch { loadMoreItems() }
    }

    /** The fonts of the next page; the server's offset marks the page after it (negative at the end). */
    internal suspend fun getItems(): List<Item> {
        if (offset < 0) return emptyList()
        // A null answer yields an empty page but leaves the offset alone, so a later call asks for
        // the same page again.
        val data = ZalleRioRepository.fetchZalleRioList(key, offset, PAGE_SIZE) ?: return emptyList()
        val items = data.toZalleRioResourceItemList()
        // Example: the page at offset 0 returns 20 fonts and server offset 20, so the next call
        // asks from 20; an empty page sets -1.
        offset = if (items.isEmpty()) -1 else data.offset
        return items
    }

    /** Cool-font lists have no feed ad slots: the items are shown as they are. */
    internal fun addAdItems(items: MutableList<Item>): List<Item> = items

    fun reportDownloadClick(item: ZalleRioResourceItem, intent: Intent?) {
        val spec = TrackSpec(pageName = name, title = item.resource.preview.orEmpty(), key = item.resource.id.orEmpty())
        spec.putExtra("source", intent?.getSource())
        TrackReporter.totalReport("cool_font_list", "item_click", spec)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
