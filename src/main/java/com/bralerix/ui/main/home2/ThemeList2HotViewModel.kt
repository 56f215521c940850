/*
 * Drives a paged keyboard-theme feed. attach stores the request key and starts the first load,
 * loadMore starts later pages, and results reach observers through the loading, error, items and
 * moreItems LiveData. loadInitial resets the paging state (pageIndex, pageOffset) and the ad state
 * (realItemCount, adCount) together, and both then carry across pages. Because of that,
 * wrapperItems places native ad slots by position in the whole feed, not within each page. The
 * has* flags stop a load from starting while another runs, and unableLoadMore reports them.
 */
package com.bralerix.ui.main.home2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.source.ThemeRepository
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FeedAdViewModel
import com.bralerix.plugin.ad.keyboard.KeyboardFeedNativeAd
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.dialog.force.ForceUpdateHelper
import com.bralerix.ui.main.AdCountHelper
import kotlinx.coroutines.launch

class ThemeList2HotViewModel : FeedAdViewModel() {

    companion object {
        private const val TAG = "ThemeListViewModel"
        const val SPAN_COUNT = 2
        private const val AD_OFFSET = 4
        private const val AD_PERIOD = 6
        private const val AD_OFFSET_LINE = 2
        private const val AD_PERIOD_LINE = 3
    }

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    internal val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    internal val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = _moreItems
    private var requestApiKey: String = ""

    internal var pageIndex = 1
    private var adCount = 0
    internal var pageOffset = 0

    private var realItemCount = 0

    internal var hasAlreadyLoadMore = false
    internal var hasLoadingInitial = false
    internal var hasContinueLoadMore = true

    /**
     * Sends the key set by attach together with the current pageOffset, which loadInitial sets to
     * 0 for the first page.
     */
    internal suspend fun fetchThemeList(): List<PageItem> {
        return ThemeRepository.getKeyboardSections(requestApiKey, pageOffset)
    }

    private suspend fun getMaxAdCount(): Int {
        return AdCountHelper.getAdCount(ResType.KEYBOARD.getTypeName())
    }

    /**
     * Splits the list into indices 0 and 1 versus the rest. For example, 5 items give (2 items, 3
     * items), and 1 item gives (1 item, empty).
     */
    internal fun getPairThemeList(list: List<ThemePageItem>): Pair<List<ThemePageItem>, List<ThemePageItem>> {
        return Pair(list.filterIndexed { index, _ -> index <= 1 },
                list.filterIndexed { index, _ -> index > 1 })
    }

    /**
     * Returns at once while an initial load is running, so repeated attach or retry calls launch
     * only one loadInitialHot. Sets LiveData.value, so it must run on the main thread.
     */
    private fun loadInitial() {
        if (hasLoadingInitial) return
        hasLoadingInitial = true
        _loading.value = true
        pageIndex = 1
        pageOffset = 0
        realItemCount = 0
        adCount = 0
        hasContinueLoadMore = true
        viewModelScope.launch { loadInitialHot() }
    }

    /**
     * Pages with fewer than AD_OFFSET items come back unchanged and do not advance realItemCount.
     * Otherwise an ad slot follows feed items 4, 10, 16 and so on, until getMaxAdCount is reached
     * or a force update is needed.
     */
    internal suspend fun wrapperItems(featureList: List<Item>): List<Item> {
        if (featureList.isEmpty() || featureList.size < AD_OFFSET) {
            return featureList
        }
        if (BuildConfig.DEV) {
            Log.i(TAG, "wrapperItems: realItemCount: $realItemCount, adCount: $adCount, featureList.size: ${featureList.size}")
        }
        val isForceUpdate = ForceUpdateHelper.isNeedForceUpdate()
        val wrapperList = mutableListOf<Item>()
        featureList.forEach { item ->
            wrapperList.add(item)
            realItemCount++

            if (adCount >= getMaxAdCount() || isForceUpdate) return@forEach
            if (realItemCount == AD_OFFSET) {
                wrapperList.add(NativeAdItem(null))
                adCount++
            } else if ((realItemCount - AD_OFFSET) % AD_PERIOD == 0) {
                wrapperList.add(NativeAdItem(null))
                adCount++
            }
        }
        return wrapperList
    }

    fun attach(key: String) {
        this.requestApiKey = key
        loadInitial()
    }

    /**
     * Starts a page only when no initial load or load-more is running and more pages remain.
     */
    fun loadMore() {
        if (!hasLoadingInitial && !hasAlreadyLoadMore && hasContinueLoadMore) {
            hasAlreadyLoadMore = true
            viewModelScope.launch { loadMoreHot() }
        }
    }

    override fun onCleared() {
        pageIndex = 1
        pageOffset = 0
        super.onCleared()
    }

    /**
     * Writes a copied list so observers receive a new instance. A null list or an out-of-range
     * position is ignored.
     */
    fun replace(position: Int, item: Item) {
        val oldList = _items.value
        if (oldList != null && position in oldList.indices) {
            val newList = oldList.toMutableList()
            newList[position] = item
            _items.value = newList
        }
    }

    /**
     * If an initial load is still running, only the error flag changes.
     */
    fun retry() {
        _error.value = false
        loadInitial()
    }

    fun unableLoadMore(): Boolean {
        return hasLoadingInitial || hasAlreadyLoadMore || !hasContinueLoadMore
    }

    override fun getFeedAd(): EmbeddedAd {
        return KeyboardFeedNativeAd
    }
}
