/*
 * Pages through the theme packs of one category and mixes in feed ads. initKeyAndLoadInitial (and
 * retry) reset the paging and put the first page in items. loadMore puts each further page in
 * moreItems, for the screen to append. A single loading flag keeps fetches from overlapping.
 * offset and packCount carry across pages, so both paging and ad spacing continue where the
 * previous page ended. getFeedAd gives FeedAdViewModel the ad used for the NativeAdItem
 * placeholders.
 */
package com.bralerix.ui.themes.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FeedAdViewModel
import com.bralerix.plugin.ad.themepack.SuperThemeFeedAd
import kotlinx.coroutines.launch

/**
 * The theme packs of one category, page by page, with a feed ad after every [AD_PERIOD] packs.
 */
class ThemePackListViewModel : FeedAdViewModel() {

    private val _initialLoading = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = _initialLoading
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items
    private val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = _moreItems

    private var categoryKey = ""
    private var offset = 0
    /**
     * Counts packs over all pages, so ads keep their spacing across page boundaries: with two
     * pages of 6, ads follow packs 4, 8 and 12.
     */
    private var packCount = 0
    /**
     * Shared by the first load and loadMore, so a retry while a page is loading is dropped.
     */
    private var loading = false
    private var hasMore = true

    /** Loads the first page of category [key], once per key. */
    fun initKeyAndLoadInitial(key: String) {
        // A new key always reloads. The same key reloads only while items was never set, and then
        // loadInitial returns at once if that first load is still running.
        if (key == categoryKey && _items.value != null) return
        categoryKey = key
        loadInitial()
    }

    private fun loadInitial() {
        if (loading) return
        loading = true
        offset = 0
        packCount = 0
        hasMore = true
        _initialLoading.value = true
        _error.value = false
        viewModelScope.launch {
            val packs = fetch()
            // An empty first page, including a null response, counts as an error and leaves items
            // as it was.
            if (packs.isEmpty()) {
                _error.value = true
            } else {
                _items.value = withAds(packs)
            }
            _initialLoading.value = false
            loading = false
        }
    }

    fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        viewModelScope.launch {
            val packs = fetch()
            // Only an empty page ends paging; a short page such as 13 of 20 still allows one more
            // request.
            hasMore = packs.isNotEmpty()
            // Set even when the list is empty, so observers also receive the final, empty page.
            _moreItems.value = withAds(packs)
            loading = false
        }
    }

    fun retry() = loadInitial()

    /**
     * Exactly the case in which loadMore would return without doing anything.
     */
    fun unableLoadMore(): Boolean = loading || !hasMore

    override fun getFeedAd(): EmbeddedAd = SuperThemeFeedAd

    private suspend fun fetch(): List<Item> {
        val data = DatasetRemoteDataSource.getThemePackData(categoryKey, offset, PAGE_SIZE)
        // A null response or a null list of sections gives an empty list, which callers read as an
        // error or the end.
        val packs = data?.sections?.flatMap { it.items.orEmpty() }.orEmpty()
        // offset advances by the packs received, not by PAGE_SIZE: after pages of 20 and 13, the
        // next request starts at 33.
        offset += packs.size
        return packs
    }

    private fun withAds(packs: List<Item>): List<Item> {
        val list = mutableListOf<Item>()
        // For example, a first page of 6 packs gives pack1–pack4, ad, pack5, pack6.
        packs.forEach {
            list.add(it)
            packCount++
            if (packCount % AD_PERIOD == 0) list.add(NativeAdItem(null))
        }
        return list
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val AD_PERIOD = 4
    }
}
