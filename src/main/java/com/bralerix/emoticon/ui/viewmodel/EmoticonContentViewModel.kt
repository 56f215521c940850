/*
 * Holds the add state of one emoticon pack for EmoticonContentActivity and publishes it through
 * actionStatus. attach sets the pack and takes its first state from EmoticonHelper. download
 * starts EmoticonDownloadProgress with this view model, and onDownloadComplete stores the pack and
 * moves to FLOW_ADDED. Progress values are published through _downloadingProgress, which is public
 * so code outside this class can set them.
 */
package com.bralerix.emoticon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.emoticon.EmoticonHelper
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import com.bralerix.plugin.track.TrackSpec
import emoticon.download.EmoticonDownloadProgress
import kotlinx.coroutines.launch

/**
 * State of the emoticon pack screen: whether the pack can be added, is being added (with
 * progress) or is on the keyboard.
 */
class EmoticonContentViewModel : ViewModel() {

    val FLOW_ADD = 0
    val FLOW_DOWNLOADING = 1
    val FLOW_ADDED = 2

    /**
     * This is the value that download checks, and setActionStatus publishes whatever it holds.
     */
    var mState = FLOW_ADD

    private var entity: EmoticonEntity? = null
    var trackSpec: TrackSpec = TrackSpec()
        private set

    private val _actionStatus = MutableLiveData<Int>()
    val actionStatus: LiveData<Int> = _actionStatus

    val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress: LiveData<Int> = _downloadingProgress

    fun attach(entity: EmoticonEntity, spec: TrackSpec?) {
        this.entity = entity
        // A null spec keeps the default one. Either way its title is overwritten with the pack
        // title, and a null title becomes "".
        spec?.let { trackSpec = it }
        trackSpec.title = entity.title.orEmpty()
        mState = if (EmoticonHelper.isAdded(entity)) FLOW_ADDED else FLOW_ADD
        setActionStatus()
    }

    fun setActionStatus() {
        // LiveData.setValue must run on the main thread.
        _actionStatus.value = mState
    }

    /** Adds the pack after the download progress has run; does nothing unless it can be added. */
    fun download() {
        // Ignored while downloading or after the pack is added, and before attach has been called.
        if (mState != FLOW_ADD || entity == null) return
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { EmoticonDownloadProgress(this@EmoticonContentViewModel)() }
    }

    /** Emoticon packs are free: the report marks the download as the unlock. */
    fun reportDownloadUnlock() {
        trackSpec.unlockType = "free"
        trackSpec.target = "download"
    }

    fun onDownloadComplete() {
        // Stores the pack before the state changes, so the activity shows "added" only after
        // EmoticonHelper lists it.
        entity?.let { EmoticonHelper.addKey(it) }
        mState = FLOW_ADDED
        setActionStatus()
    }
}
