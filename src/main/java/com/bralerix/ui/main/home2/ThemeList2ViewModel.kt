/*
 * Drives a paged keyboard-theme feed with the same flow as the hot list, but its first ad slot
 * comes earlier. attach stores the request key and starts the first load, and loadMore starts
 * later pages. Results are published through the loading, error, items and moreItems LiveData.
 * Paging and ad counters reset only in loadInitial, so ad positions count across every page loaded
 * since then.
 */
package com.bralerix.ui.main.home2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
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

class ThemeList2ViewModel : FeedAdViewModel() {

    companion object {
        private const val TAG = "ThemeListViewModel"
        const val SPAN_COUNT = 2
        private const val AD_OFFSET = 2
        private const val AD_PERIOD = 6
        private const val AD_OFFSET_LINE = 1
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
     * Uses requestApiKey, so attach has to run before any page is fetched. pageOffset is 0 for the
     * first page.
     */
    internal suspend fun fetchThemeList(): List<PageItem> {
        return ThemeRepository.getKeyboardSections(requestApiKey, pageOffset)
    }

    private suspend fun getMaxAdCount(): Int {
        return AdCountHelper.getAdCount(ResType.KEYBOARD.getTypeName())
    }

    /**
     * Repeated attach or retry calls during a running initial load do nothing. It resets counters
     * before launching loadInitialPage so that the first page counts ads from zero. It sets
     * LiveData.value, so it must run on the main thread.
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
        viewModelScope.launch { loadInitialPage() }
    }

    /**
     * A page smaller than AD_OFFSET is returned as is and does not advance realItemCount.
     * Otherwise an ad slot follows feed items 2, 8, 14 and so on. getMaxAdCount is checked before
     * each item, and a pending force update suppresses every slot.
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
     * Marks a load-more as running and launches loadMorePage on every call. No state is checked
     * here, while unableLoadMore reports the running and end-of-list flags.
     */
    fun loadMore() {
        hasAlreadyLoadMore = true
        viewModelScope.launch { loadMorePage() }
    }

    override fun onCleared() {
        pageIndex = 1
        pageOffset = 0
        super.onCleared()
    }

    /**
     * Copies the list so observers get a new instance. A missing list or an invalid position
     * leaves items untouched.
     */
    fun replace(position: Int, item: Item) {
        val oldList = _items.value
        if (oldList != null && position in oldList.indices) {
            val newList = oldList.toMutableList()
            newList[position] = item
            _items.value = newList
        }
    }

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
