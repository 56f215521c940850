/*
 * Holds a paged wallpaper grid with native ad placeholders mixed in. attach stores the request key
 * and type, then loads the first page; loadMore fetches later pages from pageOffset. Both paths
 * pass results through addAdItems before posting them to LiveData. The hasLoadingInitial and
 * hasAlreadyLoadMore flags stop loads from overlapping. realItemCount and adCount persist between
 * pages, so ad spacing and the ad cap carry on across them.
 */
package com.bralerix.ui.main.wallpaper2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.WallpaperRepository
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FeedAdViewModel
import com.bralerix.plugin.ad.wallpaper.WallpaperFeedNativeAd
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.main.AdCountHelper
import kotlinx.coroutines.launch

class WallpaperListViewModel : FeedAdViewModel() {
    companion object {
        private const val TAG = "WallpaperListViewModel"
        const val SPAN_COUNT = 3
        const val PUZZLE_SPAN_COUNT = 2

        // 广告出现 每几行一个
        private const val AD_PERIOD_LINE = 3

        // 拼拼乐广告
        private const val AD_PUZZLE_PERIOD_LINE = 2

        // 广告起始行
        private const val AD_OFFSET_LINE = 1
    }

    internal val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items
    internal val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = _moreItems
    internal val _changedPositions = MutableLiveData<List<Int>>()
    val changedPositions: LiveData<List<Int>> = _changedPositions

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    internal var hasLoadingInitial: Boolean = false
    internal var hasAlreadyLoadMore: Boolean = false
    internal var hasContinueLoadMore: Boolean = true
    /**
     * Counts raw wallpapers fetched so far and is sent to the repository as the paging offset; it
     * excludes the internal wallpaper and any ads.
     */
    internal var pageOffset: Int = 0

    /**
     * realItemCount is reset only in loadInitial, while adCount is never reset here, so the ad cap
     * spans reloads.
     */
    private var realItemCount: Int = 0
    private var adCount: Int = 0
    private var isPrimaryListPage: Boolean = false
    private var requestApiKey: String = ""
    private var type: String = ""

    fun attach(key: String, type: String, isPrimaryListPage: Boolean = false) {
        this.isPrimaryListPage = isPrimaryListPage
        this.type = type
        requestApiKey = key
        loadInitial()
    }

    val isAutoWallpaper: Boolean
        get() = type == ResType.AUTO_WALLPAPER.typeName

    val isPuzzleWallpaper: Boolean
        get() = type == ResType.PUZZLE_WALLPAPER.typeName

    /**
     * Puzzle and auto wallpapers use 2 columns; everything else uses 3.
     */
    val spanCount: Int
        get() = if (isPuzzleWallpaper || isAutoWallpaper) PUZZLE_SPAN_COUNT else SPAN_COUNT

    private fun loadInitial() {
        if (hasLoadingInitial) {
            return
        }
        hasLoadingInitial = true
        _loading.value = true
        pageOffset = 0
        realItemCount = 0

        // The puzzle type loads one unpaged list from a separate repository call.
        viewModelScope.launch {
            val list = if (!isPuzzleWallpaper) {
                fetchWallpapers()
            } else {
                WallpaperRepository.getPuzzleWallpaperList().orEmpty()
            }
            if (list.isEmpty()) {
                _error.value = true
            } else {
                val itemList = prepareWallpaperList(list)
                // The cast holds because prepareWallpaperList builds its result with
                // mutableListOf.
                _items.value = addAdItems(itemList as MutableList<Item>)
                // The raw list size is used, so the prepended internal wallpaper does not shift
                // the server offset.
                pageOffset += list.size
            }
            _loading.value = false
            // Clearing the flag lets retry call loadInitial again.
            hasLoadingInitial = false
        }
    }

    internal fun prepareWallpaperList(wallpapers: List<Item>): List<Item> {
        val list = mutableListOf<Item>()
        // The internal wallpaper is counted by addAdItems like any other item, so it affects where
        // ads go.
        if (isPrimaryListPage && !isPuzzleWallpaper) {
            list.add(WallpaperItem(Wallpaper.internalWallpaper()))
        }
        list.addAll(wallpapers)
        return list
    }

    fun loadMore() {
        // Puzzle lists never page, and no request runs while another load is in progress.
        if (hasLoadingInitial || hasAlreadyLoadMore || !hasContinueLoadMore || isPuzzleWallpaper) {
            return
        }
        hasAlreadyLoadMore = true
        viewModelScope.launch {
            val list = fetchWallpapers()
            if (list.isEmpty()) {
                // An empty page stops further paging; the empty list is still posted so the UI can
                // see the end.
                hasContinueLoadMore = false
                _moreItems.value = mutableListOf()
            } else {
                hasContinueLoadMore = true
                _moreItems.value = addAdItems(list as MutableList<Item>)
                pageOffset += list.size
            }
            hasAlreadyLoadMore = false
        }
    }

    override fun getFeedAd(): EmbeddedAd {
        return WallpaperFeedNativeAd
    }

    override fun onCleared() {
        pageOffset = 0
        super.onCleared()
    }

    fun retry() {
        _error.value = false
        loadInitial()
    }

    fun syncState(items: List<Item>) {
        if (items.isNullOrEmpty()) {
            return
        }

        // Example: for [wallpaper, ad, wallpaper] this posts [0, 2].
        viewModelScope.launch {
            // Report the positions of the wallpaper entries so the list can refresh them
            val positions = mutableListOf<Int>()
            items.forEachIndexed { index, item ->
                if (item is WallpaperItem) {
                    positions.add(index)
                }
            }
            _changedPositions.value = positions
        }
    }

    internal suspend fun fetchWallpapers(): List<Item> {
        // A null response or one with no sections yields an empty list, which callers treat as an
        // error or the end of paging.
        return WallpaperRepository.getWallpaperSectionList(requestApiKey, pageOffset)?.let {
            if (it.sections.isNotEmpty()) {
                val list = mutableListOf<Item>()
                for (section in it.sections) {
                    list.addAll(section.items.map { wallpaper ->
                        WallpaperItem(wallpaper)
                    })
                }
                list
            } else {
                emptyList()
            }
        } ?: emptyList()
    }

    private suspend fun getMaxAdCount(): Int {
        return AdCountHelper.getAdCount(ResType.WALLPAPER.typeName)
    }

    /**
     * With 3 columns the period is 9, so ads follow real items 3, 12, 21 and so on. With 2 columns
     * the period is 4, so ads follow items 2, 6, 10.
     */
    internal suspend fun addAdItems(list: MutableList<Item>): List<Item> {
        if (list.isEmpty()) {
            return list
        }
        val spanCount = spanCount
        val itemList = mutableListOf<Item>()
        val puzzleAd = isPuzzleWallpaper || isAutoWallpaper
        val period: Int = (if (puzzleAd) {
            AD_PUZZLE_PERIOD_LINE
        } else {
            AD_PERIOD_LINE
        }) * spanCount
        // A list shorter than one row is returned without ads and without advancing realItemCount.
        if (list.size < spanCount) {
            return list
        }
        list.forEach {
            itemList.add(it)
            realItemCount++
            if (adCount < getMaxAdCount()) {
                if (realItemCount == spanCount) {
                    itemList.add(NativeAdItem(null))
                    adCount++
                } else if ((realItemCount - spanCount) % period == 0) {
                    itemList.add(NativeAdItem(null))
                    adCount++
                }
            }
        }
        return itemList
    }
}
