/*
 * Keeps a sticker detail page's state in LiveData that helper classes fill. loadStickerDetail runs
 * an initializer in viewModelScope, and initStickerStatus turns the wrapped pack into the status
 * number the page observes. Unlocking sets status 3 and starts the save, and resItem is marked
 * added once the save returns. Each report builds one TrackSpec from resItem, so reports sent
 * before resItem is set carry "0" for the title and key.
 */
package com.bralerix.ui.detail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kk.subscribe.ui.Subscribe
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.putSpec
import com.bralerix.plugin.track.toReportUnlockList
import com.bralerix.plugin.track.toReportUnlockType
import com.bralerix.ui.list.StickerResViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sticker detail page's state: the pack (from the intent's "extra_sticker_res"), its status
 * (1 free, 2 locked, 3 unlocked, 4 downloading, 5 added) and the download progress. A locked pack
 * is added only after unlockSticker(), which the page calls when its unlock flow succeeds.
 */
class StickerDetailViewModel : ViewModel() {
    companion object {
        /**
         * Returned when the pack has no sticker config to measure.
         */
        internal val DEFAULT_STICKER_SIZE = StickerSizeInfo(100, 100, 100)
    }

    /**
     * Null until the initializer sets it; while it is null, status, download and reports fall back
     * without error.
     */
    internal var resItem: StickerResViewItem? = null

    /**
     * The mutable fields are internal so helper classes in this module can post values; the page
     * sees only the read-only LiveData.
     */
    internal val _stickerItem = MutableLiveData<ResStickerItem?>()
    val stickerItem: LiveData<ResStickerItem?> = _stickerItem

    internal val _stickerStatus = MutableLiveData<Int>()
    val stickerStatus: LiveData<Int> = _stickerStatus

    internal val _downloadProgress = MutableLiveData<Int>()
    val downloadProgress: LiveData<Int> = _downloadProgress

    fun loadStickerDetail(intent: Intent?) {
        // viewModelScope cancels the load when the ViewModel is cleared.
        viewModelScope.launch { StickerDetailInitializer(intent, this@StickerDetailViewModel).initialize() }
    }

    internal suspend fun wrapStickerRes(res: ResStickerItem): StickerResViewItem =
        withContext(Dispatchers.IO) { StickerAddedCheck(res).check() }

    /** An added pack shows as added; a subscriber sees every pack free; lock type 1 is locked. */
    internal fun initStickerStatus() {
        val item = resItem ?: return
        // Order decides the result: an added pack is 5 even for a subscriber, and a subscriber
        // gets 1 even for lock type 1. A pack with no lock gets 1. A null resItem leaves the
        // status unset.
        _stickerStatus.value = when {
            item.isAdded -> 5
            Subscribe.isSubscribed() -> 1
            item.res.lock?.type == 1 -> 2
            else -> 1
        }
    }

    internal suspend fun getStickerSizeInfo(item: ResStickerItem): StickerSizeInfo {
        // With no first config the default is returned at once; otherwise only the first sticker
        // is measured, on the IO dispatcher.
        val element = item.stickerContent?.stickerConfigs?.firstOrNull() ?: return DEFAULT_STICKER_SIZE
        return withContext(Dispatchers.IO) { loadStickerSizeCoroutine(element) }
    }

    internal suspend fun saveSticker(item: ResStickerItem) {
        withContext(Dispatchers.IO) { StickerSaveAction(this@StickerDetailViewModel, item).save() }
    }

    fun downloadSticker() {
        val item = resItem?.res ?: return
        viewModelScope.launch {
            saveStickerCoroutine(this@StickerDetailViewModel, item)
            // Set only after the save returns; if the scope is cancelled first, the flag stays
            // false. The status LiveData is not touched here.
            resItem?.isAdded = true
        }
    }

    fun unlockSticker() {
        // Assigning value requires the main thread, and the status is set before saving starts.
        _stickerStatus.value = 3
        downloadSticker()
    }

    private fun buildTrackParam(): TrackSpec = TrackSpec().apply {
        type = "sticker"
        // A missing title or key is reported as "0".
        title = resItem?.res?.title ?: "0"
        key = resItem?.res?.key ?: "0"
        unlockList = resItem?.res?.lock.toReportUnlockList()
        unlockType = resItem?.res?.lock.toReportUnlockType()
    }

    private fun report(event: String, action: String, intent: Intent?) {
        // Without an intent nothing is sent, whatever resItem holds.
        intent ?: return
        val extra = imeExtra(App.getContext())
        extra.putSpec(buildTrackParam())
        MultiReporter.customEvent(event, action, extra)
    }

    internal fun reportPageShow(intent: Intent?) = report("rs_detail_page", "show", intent)
    fun reportUnlockClick(intent: Intent?) = report("rs_detail_page", "unlock_click", intent)
    fun reportUnlocked(intent: Intent?) = report("rs_detail_page", "unlock", intent)
    fun reportApplyClick(intent: Intent?) = report("rs_detail_page", "apply_click", intent)
    fun reportApplied(intent: Intent?) = report("rs_detail_page", "apply", intent)
    fun reportUnlockDialogShow(intent: Intent?) = report("rs_unlock_popup", "show", intent)
    fun reportUnlockDialogAction(intent: Intent?, action: String) = report("rs_unlock_popup", action, intent)

    fun addReportSpecToTryout(intent: Intent?, tryoutIntent: Intent) {
        intent ?: return
        tryoutIntent.addTrackSpec(buildTrackParam())
    }
}
