/*
 * Exposes each state as a read-only LiveData over a mutable one. fetchDetail checks the key and
 * launches DetailLoadCoroutine, and unlockResource launches UnlockBritenixCoroutine; each is given
 * this ViewModel. lockStatus is derived from the current detail item and the subscription state,
 * and fetchUnlockTaskType turns it into the unlock route. Reports share one TrackSpec, so attach
 * should run first to set the page name and source.
 */
package com.bralerix.ui.britenix.detail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.kk.subscribe.ui.Subscribe
import kotlinx.coroutines.launch

/**
 * A britenix item's detail (full screen or preview popup): loading it, its status and unlocking
 * it. Status: 1 locked, 2 unlocking (download progress), 3 unlocked (apply), 4 free to download.
 */
class BritenixDetailViewModel : ViewModel() {

    /**
     * These are internal rather than private, so code elsewhere in the module can set them. The
     * last two pairs are private.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    internal val _detailItem = MutableLiveData<BritenixViewItem?>()
    val detailItem: LiveData<BritenixViewItem?> = _detailItem

    internal val _resStatus = MutableLiveData<Int>()
    val resStatus: LiveData<Int> = _resStatus

    internal val _downloadProgress = MutableLiveData<Int>()
    val downloadProgress: LiveData<Int> = _downloadProgress

    private val _unlockTaskType = MutableLiveData<Int?>()
    val unlockTaskType: LiveData<Int?> = _unlockTaskType

    private val _enterAdPermit = MutableLiveData<Boolean>()
    val enterAdPermit: LiveData<Boolean> = _enterAdPermit

    private val spec = TrackSpec()

    /** Unlocked items apply; free items and subscribers download; others must be unlocked. */
    val lockStatus: Int
        get() {
            // With no item loaded yet, the status is 1.
            val item = _detailItem.value ?: return 1
            return when {
                item.unlocked -> 3
                // Checked after unlocked, so an unlocked free item is 3. A locked item with
                // lock.type 2 is 4 for a subscriber and 1 otherwise.
                item.lock == null || item.lock.type == 0 || Subscribe.isSubscribed() -> 4
                else -> 1
            }
        }

    fun attach(pageName: String, source: String?) {
        spec.pageName = pageName
        spec.putExtra("source", source)
    }

    fun fetchDetail(key: String?, type: Int) {
        // A null or empty key fails at once, without a load.
        if (key.isNullOrEmpty()) {
            _loading.value = false
            _error.value = true
            return
        }
        _error.value = false
        _loading.value = true
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch { DetailLoadCoroutine(this@BritenixDetailViewModel, key, type).load(this) }
    }

    /** The enter interstitial is shown to users who are not subscribed. */
    fun requestEnterAd(type: Int) {
        _enterAdPermit.value = !Subscribe.isSubscribed()
    }

    /** 0: unlock right away (free, subscribed or already unlocked); 1: unlock with a rewarded video. */
    fun fetchUnlockTaskType() {
        // Statuses 3 and 4 map to 0; only 1 maps to 1.
        _unlockTaskType.value = if (lockStatus == 1) 1 else 0
    }

    fun unlockResource() {
        viewModelScope.launch { UnlockBritenixCoroutine(this@BritenixDetailViewModel).unlock() }
    }

    private fun report(item: String, action: String? = null) {
        _detailItem.value?.let {
            // When no item is loaded, the key and title of the previous report stay in the shared
            // spec.
            spec.key = it.key.orEmpty()
            spec.title = it.title.orEmpty()
        }
        action?.let { spec.putExtra("action", it) }
        TrackReporter.totalReport("britenix_detail", item, spec)
    }

    fun reportPageShow() = report("show")
    fun reportUnlockClick() = report("unlock_click")
    fun reportUnlockDialogShow() = report("unlock_dialog_show")
    fun reportUnlockDialogAction(action: String) = report("unlock_dialog_action", action)
    fun reportUnlocked() = report("unlocked")
    fun reportApplyClick() = report("apply_click")
    fun reportApplied() = report("applied")

    fun addReportSpecToTryout(intent: Intent) {
        // Passes the same spec, with page name, source and the last key and title, on to the next
        // screen.
        intent.putExtra("extra_track_spec", spec)
    }
}
