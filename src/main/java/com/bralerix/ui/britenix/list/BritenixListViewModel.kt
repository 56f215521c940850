/*
 * attach stores the section key and type and loads the first page, and loadMore then asks for
 * PAGE_SIZE items from offset. offset holds the next start, or -1 once a short page shows the end.
 * updateItem and refreshUnlocked rebuild the list with changed copies so the adapter sees new
 * items.
 */
package com.bralerix.ui.britenix.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.source.remote.BritenixRepository
import kotlinx.coroutines.launch

/**
 * A page of britenix items (text art, quotes) of one section, loaded page by page, each marked
 * with whether the user has it unlocked. [status]: [STATUS_LOADING_MORE], [STATUS_MORE_LOADED] or
 * [STATUS_END] once the last page is in.
 */
class BritenixListViewModel : ViewModel() {

    private var key = ""
    private var type = 0
    /**
     * Pages of 20, 20 and 7 move it to 20, then 40, then -1.
     */
    private var offset = 0
    /**
     * Set while a page request runs, so scroll events cannot start a second one.
     */
    private var loadingMore = false

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = _empty

    private val _status = MutableLiveData<Int>()
    val status: LiveData<Int> = _status

    private val _list = MutableLiveData<List<BritenixListViewItem>>()
    val list: LiveData<List<BritenixListViewItem>> = _list

    fun attach(sectionKey: String, britenixType: Int) {
        // Repeat calls do nothing once data exists or is loading.
        if (_list.value != null || _loading.value == true) return
        key = sectionKey
        type = britenixType
        load()
    }

    fun load() {
        offset = 0
        _error.value = false
        _loading.value = true
        viewModelScope.launch {
            val items = BritenixRepository.getOnlineBritenixList(key, type, 0, PAGE_SIZE)
            _loading.value = false
            // A first page shorter than PAGE_SIZE, empty included, means there is no more.
            offset = if (items.size < PAGE_SIZE) -1 else items.size
            // An empty first page counts as both error and empty.
            _error.value = items.isEmpty()
            _empty.value = items.isEmpty()
            _list.value = items
        }
    }

    fun loadMore() {
        // Skips while a request runs, after the end, and before the first page has items.
        if (loadingMore || offset < 0 || _list.value.isNullOrEmpty()) return
        loadingMore = true
        _status.value = STATUS_LOADING_MORE
        val current = _list.value.orEmpty()
        // The loading row goes after a snapshot of the list. The result replaces the list with the
        // snapshot plus the new items, which drops the row.
        _list.value = current + BritenixLoadingViewItem
        viewModelScope.launch {
            val more = BritenixRepository.getOnlineBritenixList(key, type, offset, PAGE_SIZE)
            // An empty page gives -1 and STATUS_END, and leaves the list as it was.
            offset = if (more.size < PAGE_SIZE) -1 else offset + more.size
            _list.value = current + more
            _status.value = if (offset < 0) STATUS_END else STATUS_MORE_LOADED
            loadingMore = false
        }
    }

    /** Replaces the item (matched by key) with a changed copy, so the list redraws it. */
    fun updateItem(item: BritenixViewItem, change: (BritenixViewItem) -> Unit) {
        _list.value = _list.value.orEmpty().map {
            // change acts on the copy, so the old instance stays intact for the adapter's diff.
            if (it is BritenixViewItem && it.key == item.key) it.copy().also(change) else it
        }
    }

    /** Re-reads which items are unlocked, e.g. when the list shows again after a detail page. */
    fun refreshUnlocked() {
        val items = _list.value ?: return
        viewModelScope.launch {
            // Items with a null key, or with no profile, count as locked. With duplicate keys, the
            // last one wins.
            val unlockedByKey = items.filterIsInstance<BritenixViewItem>().associate { item ->
                item.key to (item.key?.let { BritenixRepository.getBritenixProfile(it)?.unlocked } ?: false)
            }
            // Maps the list as it is now, not the snapshot, so rows added meanwhile are kept. Rows
            // whose key is not in the map keep their state.
            _list.value = _list.value.orEmpty().map { item ->
                if (item is BritenixViewItem) {
                    val unlocked = unlockedByKey[item.key] ?: item.unlocked
                    if (unlocked != item.unlocked) item.copy(unlocked = unlocked) else item
                } else item
            }
        }
    }

    /** Takes back the unlock of an item. */
    fun removeUnlocked(item: BritenixViewItem) {
        viewModelScope.launch { CanvasAnimatorUpdateListener(this@BritenixListViewModel, item).update() }
    }

    companion object {
        const val STATUS_LOADING_MORE = 0
        const val STATUS_MORE_LOADED = 1
        const val STATUS_END = 2
        private const val PAGE_SIZE = 20
    }
}
