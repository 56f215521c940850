/*
 * Tracks one store sticker pack from attach to saved. mState records the flow, and setActionStatus
 * turns it, the unlock flag and the manager's saved packs into a single status. download starts
 * DownloadStickerGroupAction on viewModelScope. That action is handed this view model and can use
 * addSticker2ToLocal to save on the IO dispatcher. onSaveComplete then marks the flow done. attach
 * must come first, because mGroup is lateinit.
 */
package com.bralerix.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sticker.DownloadStickerGroupAction
import app.sticker.SaveStickerAction
import com.bralerix.application.ApplicationHelper
import com.bralerix.manager.Sticker2Manager
import com.bralerix.model.Sticker2
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.imeExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One sticker pack of the store: its status and download progress. A locked pack is downloaded
 * only after unlock() (called by the page's unlock path); the added pack is posted in exitData.
 */
class Sticker2ContentViewModel : ViewModel() {
    val FLOW_NONE = 0
    val FLOW_DOWNLOADING = 1
    val FLOW_DONE = 2
    /**
     * 0, 1 or 2 as above. Nothing in this class sets 1, so DOWNLOADING depends on whoever runs the
     * download setting it.
     */
    var mState = FLOW_NONE

    lateinit var mGroup: Sticker2.StickerGroup
    private var unlocked = false

    private val _status = MutableLiveData<Sticker2Status>()
    val status: LiveData<Sticker2Status> = _status

    val _downloadingProgress = MutableLiveData(0)
    val downloadingProgress: LiveData<Int> = _downloadingProgress

    val _exitData = MutableLiveData<Intent>()
    val exitData: LiveData<Intent> = _exitData

    fun attach(group: Sticker2.StickerGroup) {
        mGroup = group
        setActionStatus()
    }

    fun setActionStatus() {
        // A finished flow counts as added without asking the manager. Otherwise the pack counts as
        // added when any saved pack has the same key, and queryAll runs on the calling thread.
        val added = mState == FLOW_DONE || Sticker2Manager.getInstance()
            .queryAll(ApplicationHelper.getInstance().context).any { it?.key == mGroup.key }
        // Precedence: added, then downloading, then locked, then download. A locked pack that is
        // already saved shows ADDED.
        _status.value = when {
            added -> Sticker2Status.ADDED
            mState == FLOW_DOWNLOADING -> Sticker2Status.DOWNLOADING
            mGroup.locked && !unlocked -> Sticker2Status.LOCKED
            else -> Sticker2Status.DOWNLOAD
        }
    }

    fun unlock() {
        // The flag is set before download, so download's guard lets the locked pack through.
        unlocked = true
        download()
    }

    fun download() {
        // A locked pack that was never unlocked returns silently, with no status change.
        if (mGroup.locked && !unlocked) return
        // Runs on viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { DownloadStickerGroupAction(this@Sticker2ContentViewModel)(this) }
    }

    suspend fun addSticker2ToLocal(): Boolean = withContext(Dispatchers.IO) { SaveStickerAction(this@Sticker2ContentViewModel)() }

    fun onSaveComplete() {
        mState = FLOW_DONE
        // The status becomes ADDED whatever queryAll would return.
        setActionStatus()
    }

    fun reportDownloadUnlock() {
        val extra = imeExtra(App.getContext())
        extra.put("key", mGroup.key ?: "")
        // The action name depends only on whether the pack is locked, not on whether it was
        // unlocked. A null key is sent as an empty string.
        MultiReporter.customEvent("sticker2_content", if (mGroup.locked) "unlock_download" else "download", extra)
    }
}
