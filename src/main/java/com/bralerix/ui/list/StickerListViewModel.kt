/*
 * Pages a sticker pack feed into LiveData. attach sets the report source and request key.
 * fetchInitial loads the first page, and fetchMore appends later pages while the previous one was
 * full; both go through fetch and withAdSlots. For an ad slot, the page calls requestFeedAd, loads
 * an ad, then calls completeFeedAdRequest, which marks the slot filled and posts its position.
 * updateStickerList re-reads the local group keys and flips isAdded on the rows where it changed.
 */
package com.bralerix.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.Item
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.manager.Sticker2Manager
import com.kk.subscribe.ui.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sticker pack feed, page by page: the top packs, or a category's packs when a request key is
 * given. Each pack carries whether a local sticker group has its key. Unsubscribed users get a feed
 * ad slot after every [AD_INTERVAL] packs; a slot is filled through [requestFeedAd] and
 * [completeFeedAdRequest].
 */
class StickerListViewModel : ViewModel() {

    var reportSource = "customize_page_Sticker"
        private set
    /**
     * Null or empty means the top-packs feed; any other value makes fetch ask for that category's
     * list.
     */
    private var requestKey: String? = null
    /**
     * Counts only the packs loaded so far, never ad or loading rows, and is the start of the next
     * page.
     */
    private var offset = 0
    private var hasMore = true
    var isLoadingMore = false
        private set

    private val _isInitializing = MutableLiveData<Boolean>()
    val isInitializing: LiveData<Boolean> = _isInitializing

    private val _isError = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean> = _isError

    private val _stickerList = MutableLiveData<List<Item>>()
    val stickerList: LiveData<List<Item>> = _stickerList

    private val _pendingFeedAd = MutableLiveData<Int?>()
    val pendingFeedAd: LiveData<Int?> = _pendingFeedAd

    /** position of the ad slot, and whether the ad is in */
    private val _completeFeedAd = MutableLiveData<Pair<Int, Boolean>>()
    val completeFeedAd: LiveData<Pair<Int, Boolean>> = _completeFeedAd

    fun attach(source: String?, requestKey: String?) {
        if (!source.isNullOrEmpty()) reportSource = source
        this.requestKey = requestKey
    }

    fun fetchInitial() {
        if (_isInitializing.value == true) return
        _isError.value = false
        _isInitializing.value = true
        viewModelScope.launch {
            val packs = fetch(0)
            _isInitializing.value = false
            offset = packs.size
            // A short page ends paging: 20 packs leave hasMore true, while 13 make later fetchMore
            // calls return at once.
            hasMore = packs.size >= PAGE_SIZE
            // An empty first page, whatever the cause, is shown as the error state.
            _isError.value = packs.isEmpty()
            _stickerList.value = withAdSlots(emptyList(), packs)
        }
    }

    fun fetchMore() {
        val current = _stickerList.value
        // Needs a non-empty first page, and allows only one page load at a time.
        if (isLoadingMore || !hasMore || current.isNullOrEmpty()) return
        isLoadingMore = true
        // The loading row appears at once. The finished page is built from current, which was
        // taken before the row was added, so the row drops out.
        _stickerList.value = current + StickerListLoadingItem
        viewModelScope.launch {
            val packs = fetch(offset)
            offset += packs.size
            hasMore = packs.size >= PAGE_SIZE
            _stickerList.value = withAdSlots(current, packs)
            isLoadingMore = false
        }
    }

    /** Re-reads which packs are added, e.g. after the preview added one. */
    fun updateStickerList() {
        val current = _stickerList.value ?: return
        viewModelScope.launch {
            val keys = withContext(Dispatchers.IO) { localKeys() }
            _stickerList.value = current.map {
                // Only rows whose flag differs are copied; unchanged rows keep their identity.
                if (it is StickerResViewItem && (it.res.key in keys) != it.isAdded) {
                    it.copy(isAdded = !it.isAdded)
                } else it
            }
        }
    }

    /** An empty ad slot came into view; the page loads an ad for the first one asked. */
    fun requestFeedAd(position: Int) {
        // Only one request is outstanding at a time: other slots asking while one is pending are
        // ignored, not queued.
        if (_pendingFeedAd.value == null) _pendingFeedAd.value = position
    }

    fun completeFeedAdRequest(position: Int) {
        _pendingFeedAd.value = null
        // The pending request is cleared even when the position no longer holds an ad slot; in
        // that case nothing is posted.
        val ad = _stickerList.value?.getOrNull(position) as? StickerListAdItem ?: return
        ad.filled = true
        _completeFeedAd.value = position to true
    }

    private suspend fun fetch(from: Int): List<StickerResViewItem> = withContext(Dispatchers.IO) {
        val key = requestKey
        if (key.isNullOrEmpty()) {
            DatasetRemoteDataSource.fetchTopSticker(from, PAGE_SIZE)
        } else {
            // Read on the IO dispatcher before the request, so each pack's isAdded reflects the
            // local groups at fetch time.
            val keys = localKeys()
            DatasetRemoteDataSource.getStickerList(key, from, PAGE_SIZE).orEmpty()
                .map { res: ResStickerItem -> StickerResViewItem(res, res.key in keys) }
        }
    }

    private fun localKeys(): Set<String?> =
        Sticker2Manager.getInstance().queryAll(ApplicationHelper.getInstance().context)
            .map { it.key }.toSet()

    private fun withAdSlots(current: List<Item>, packs: List<StickerResViewItem>): List<Item> {
        val list = current.filter { it !== StickerListLoadingItem }.toMutableList()
        // Slots count packs across all pages. With 18 packs shown and 20 arriving, slots follow
        // packs 24, 30 and 36.
        var count = list.count { it is StickerResViewItem }
        // Subscription is checked at each slot, so pages built while subscribed get none.
        for (pack in packs) {
            list.add(pack)
            count++
            if (count % AD_INTERVAL == 0 && !Subscribe.isSubscribed()) list.add(StickerListAdItem())
        }
        return list
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val AD_INTERVAL = 6
    }
}
