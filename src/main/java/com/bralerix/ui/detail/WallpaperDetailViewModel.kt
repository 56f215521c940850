/*
 * Builds the item list for a wallpaper detail screen and publishes it through the items LiveData.
 * attach first shows a list of preview, ad slot and loading row. loadInitial then resolves the
 * wallpaper's resources in a coroutine and replaces that list with preview and ad slot. The ad
 * slot becomes a NativeAdItem once WallpaperDetailNativeAd holds an ad, either while the list is
 * built or later through the listener registered in loadNativeAd; when no ad is ready, the
 * loadNativeAd LiveData asks the view to load one. The class also tracks a pending-unlock flag and
 * marks the wallpaper as unlocked.
 */
package com.bralerix.ui.detail

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kk.adpack.listener.AdListener
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import com.bralerix.data.source.WallpaperRepository
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailNativeAd
import kotlinx.coroutines.launch

class WallpaperDetailViewModel : ViewModel() {
    var wallpaper: Wallpaper? = null
    
    internal val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items
    
    internal var offset = 0
    internal var hasLoadMore = false
    internal var hasLoadInitial = false
    private var hasWaitUnlockWallpaper = false
    
    private val _loadNativeAd = MutableLiveData<Boolean>()
    val loadNativeAd: LiveData<Boolean> = _loadNativeAd

    companion object {
        private const val TAG = "WallpaperDetailViewMode"
    }

    /**
     * Fills the first AdPlaceholderItem with the cached ad. With no cached ad it sets loadNativeAd
     * to true instead and leaves the placeholder in the list.
     */
    internal fun MutableList<Item>.addNativeAd() {
        val ad = WallpaperDetailNativeAd.ad
        if (ad == null) {
            _loadNativeAd.value = true
            return
        }
        val adItemIndex = indexOf(AdPlaceholderItem)
        if (adItemIndex != -1) {
            set(adItemIndex, NativeAdItem(ad))
        }
    }

    internal fun MutableList<Item>.addTitle(title: String?) {
        if (title.isNullOrEmpty()) return
        add(TitleItem(title, true))
    }

    private fun loadInitial() {
        // Guards against overlapping loads. The flag is reset only after the coroutine has
        // published its list, and loadMore also returns early while it is set.
        if (hasLoadInitial) return
        hasLoadInitial = true
        offset = 0
        viewModelScope.launch {
            val resolved = updateWallpaperRes(wallpaper)
            val list = mutableListOf<Item>()
            list.add(WallpaperPreviewItem(resolved))
            list.add(AdPlaceholderItem)
            list.addNativeAd()
            _items.value = list
            hasLoadInitial = false
        }
    }

    /**
     * Returns the wallpaper unchanged only when key, thumbUrl and content.imageUrl are all
     * non-empty. For example, a wallpaper with a key and thumbnail but a null imageUrl goes to
     * WallpaperRepository.getWallpaperResource. A null input gives null.
     */
    internal suspend fun updateWallpaperRes(wallpaper: Wallpaper?): Wallpaper? {
        if (wallpaper == null) return null
        val key = wallpaper.key
        if (key.isNotEmpty()) {
            val thumbUrl = wallpaper.thumbUrl
            if (thumbUrl.isNotEmpty()) {
                val contentImageUrl = wallpaper.content.imageUrl
                if (contentImageUrl != null && contentImageUrl.isNotEmpty()) {
                    return wallpaper
                }
            }
        }
        return WallpaperRepository.getWallpaperResource(wallpaper)
    }

    fun attach(wallpaper: Wallpaper?) {
        this.wallpaper = wallpaper
        val list = mutableListOf<Item>()
        // Publishes the unresolved wallpaper at once, so the preview appears before the resource
        // lookup finishes.
        list.add(WallpaperPreviewItem(this.wallpaper))
        list.add(AdPlaceholderItem)
        list.add(LoadingItem)
        _items.value = list
        loadInitial()
    }

    fun closeWaitUnlock() {
        hasWaitUnlockWallpaper = false
    }

    val hasWaitUnlock: Boolean
        get() = hasWaitUnlockWallpaper

    fun insertNativeAd() {
        val currentItems = _items.value ?: return
        val nativeAdCount = currentItems.count { it is NativeAdItem }
        // Skips the insert when an ad item already exists, keeping a single ad in the list. A copy
        // is published so that observers receive a new list instance.
        if (nativeAdCount <= 0) {
            val mutableItems = currentItems.toMutableList()
            val ad = WallpaperDetailNativeAd.ad
            if (ad != null) {
                val adItemIndex = mutableItems.indexOf(AdPlaceholderItem)
                if (adItemIndex != -1) {
                    mutableItems[adItemIndex] = NativeAdItem(ad)
                }
                _items.value = mutableItems
            }
        }
    }

    fun loadMore() {
        if (hasLoadInitial) return
        if (hasLoadMore) return
        if (!hasContinueLoadMore) return
        hasLoadMore = true
        
        val currentItems = _items.value
        if (!currentItems.isNullOrEmpty()) {
            _items.value = currentItems + LoadingItem
        }
        viewModelScope.launch {
            // Removes every LoadingItem, including the one just appended, and then releases the
            // hasLoadMore guard.
            _items.value = _items.value?.filterNot { it is LoadingItem }
            hasLoadMore = false
        }
    }

    internal var hasContinueLoadMore = true

    /**
     * Registered on the shared WallpaperDetailNativeAd object, so it is removed in onCleared to
     * stop load callbacks reaching a cleared model.
     */
    private val nativeAdListener = object : AdListener {
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            insertNativeAd()
        }
    }

    fun loadNativeAd(activity: Activity) {
        WallpaperDetailNativeAd.addAdListener(nativeAdListener)
        WallpaperDetailNativeAd.loadAd(activity)
    }

    override fun onCleared() {
        WallpaperDetailNativeAd.removeAdListener(nativeAdListener)
        hasWaitUnlockWallpaper = false
        super.onCleared()
    }

    fun unlocked() {
        hasWaitUnlockWallpaper = false
        // unlockedType 1 is written both to the held wallpaper and to the preview item's
        // wallpaper. After loadInitial, the preview item may hold a different instance returned by
        // the repository.
        wallpaper?.state?.unlockedType = 1
        
        val currentItems = _items.value ?: return
        val headerItem = currentItems.firstOrNull { it is WallpaperPreviewItem } ?: return
        if (headerItem is WallpaperPreviewItem) {
            headerItem.wallpaper?.state?.unlockedType = 1
        }
        // Reassigns the same list so that observers redraw the changed preview item.
        _items.value = currentItems
    }

    fun waitUnlock() {
        // Only sets the flag. closeWaitUnlock, unlocked and onCleared clear it, and hasWaitUnlock
        // exposes it.
        hasWaitUnlockWallpaper = true
    }
}
