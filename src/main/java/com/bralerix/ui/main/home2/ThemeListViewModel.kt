/*
 * Serves a paged feed of keyboard theme sections with native ad items mixed in. attach stores the
 * request key and starts the first page, loadMore appends later pages, and retry restarts from the
 * first page. Each page is fetched from pageOffset, which advances by the number of sections
 * received. realItemCount and adCount carry over between pages, so ad spacing continues across
 * page boundaries. The boolean flags keep an initial load and a load-more from running at the same
 * time.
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

class ThemeListViewModel : FeedAdViewModel() {
    companion object {
        private const val TAG = "ThemeListViewModel"
        private const val AD_OFFSET = 2
        private const val AD_PERIOD = 6
        private const val AD_OFFSET_LINE = 1
        private const val AD_PERIOD_LINE = 3
        const val SPAN_COUNT = 2
    }

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    internal val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items
    internal val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = _moreItems

    /**
     * Empty until attach is called, and sent with every page request.
     */
    private var requestApiKey: String = ""
    internal var hasAlreadyLoadMore = false
    /**
     * Becomes false after a page comes back empty, which stops loadMore until a later non-empty
     * load sets it again.
     */
    internal var hasContinueLoadMore = true
    internal var hasLoadingInitial = false

    internal var pageOffset: Int = 0
    internal var pageIndex: Int = 1

    /**
     * Counts the real items wrapped so far on all pages, and is the position used for ad
     * placement.
     */
    private var realItemCount = 0
    private var adCount = 0

    internal suspend fun fetchThemeList(): List<PageItem> {
        return ThemeRepository.getKeyboardSections(requestApiKey, pageOffset)
    }

    private suspend fun getMaxAdCount(): Int {
        return AdCountHelper.getAdCount(ResType.KEYBOARD.typeName)
    }

    private fun loadInitial() {
        // Ignores repeated calls while a first-page load is running; the flag is cleared in
        // finally.
        if (hasLoadingInitial) return
        hasLoadingInitial = true
        _loading.value = true
        pageIndex = 1
        // The offset and the ad spacing restart with the first page.
        pageOffset = 0
        realItemCount = 0
        adCount = 0
        viewModelScope.launch {
            try {
                val themeList = fetchThemeList()
                _items.value = wrapperItems(themeList.map { ThemePageItem(it) })
                // An empty first page turns off further loadMore calls.
                hasContinueLoadMore = themeList.isNotEmpty()
                pageIndex++
                pageOffset += themeList.size
                _error.value = false
            } catch (e: Exception) {
                _error.value = true
            } finally {
                _loading.value = false
                hasLoadingInitial = false
            }
        }
    }

    internal suspend fun wrapperItems(featureList: List<Item>): List<Item> {
        // A page with fewer than two items is returned as it is, without ads, and does not advance
        // realItemCount.
        if (featureList.isEmpty() || featureList.size < 2) {
            // 什么都不需要做了
            return featureList
        }
        if (BuildConfig.DEV) {
            Log.i(TAG,
                "wrapperItems: realItemCount: $realItemCount, adCount: $adCount, featureList.size: ${featureList.size}")
        }
        // When a forced update is needed, no ads are inserted at all.
        val needForceUpdate = ForceUpdateHelper.isNeedForceUpdate()
        val realItems = mutableListOf<Item>()
        val iterator = featureList.iterator()
        // An ad follows the AD_OFFSET-th real item and then every AD_PERIOD-th one, up to the max ad count.
        if (iterator.hasNext()) {
            realItems.add(iterator.next())
            realItemCount++
            while (adCount < getMaxAdCount() && !needForceUpdate) {
                // With AD_OFFSET 2 and AD_PERIOD 6, ads follow real items 2, 8, 14 and so on. The
                // while body always breaks after one pass, so it works as a single checked step.
                if (realItemCount == AD_OFFSET) {
                    realItems.add(NativeAdItem(null))
                    adCount++
                    break
                }
                // Kotlin's remainder takes the sign of the dividend, so realItemCount 1 gives -1
                // and never places an ad before the offset.
                if ((realItemCount - AD_OFFSET) % AD_PERIOD == 0) {
                    realItems.add(NativeAdItem(null))
                    adCount++
                }
                break
            }
        }
        // The remaining items follow the same placement rule, continuing from the counters left by
        // the first item.
        while (iterator.hasNext()) {
            realItems.add(iterator.next())
            realItemCount++
            while (adCount < getMaxAdCount() && !needForceUpdate) {
                if (realItemCount == AD_OFFSET) {
                    realItems.add(NativeAdItem(null))
                    adCount++
                    break
                }
                if ((realItemCount - AD_OFFSET) % AD_PERIOD == 0) {
                    realItems.add(NativeAdItem(null))
                    adCount++
                }
                break
            }
        }
        return realItems
    }

    fun attach(key: String, position: Int) {
        requestApiKey = key
        loadInitial()
    }

    fun loadMore() {
        // Does nothing while the first page is loading, while another load-more is running, or
        // after an empty page.
        if (hasLoadingInitial || hasAlreadyLoadMore || !hasContinueLoadMore) return
        hasAlreadyLoadMore = true
        viewModelScope.launch {
            try {
                val themeList = fetchThemeList()
                _moreItems.value = wrapperItems(themeList.map { ThemePageItem(it) })
                hasContinueLoadMore = themeList.isNotEmpty()
                pageIndex++
                pageOffset += themeList.size
                _error.value = false
            } catch (e: Exception) {
                _error.value = true
            } finally {
                // Clears the flag on success and on failure, so a later scroll can try again.
                hasAlreadyLoadMore = false
            }
        }
    }

    override fun onCleared() {
        pageIndex = 1
        pageOffset = 0
        super.onCleared()
    }

    override fun getFeedAd(): EmbeddedAd {
        return KeyboardFeedNativeAd
    }

    fun retry() {
        // Clears the error first. loadInitial then resets the offset and the ad counters, so the
        // list is rebuilt from the first page.
        _error.value = false
        loadInitial()
    }
}
