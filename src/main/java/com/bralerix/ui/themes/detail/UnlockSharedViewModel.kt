/*
 * Holds LiveData shared between parts of the detail screen. Download progress, failure and success
 * are plain values. Control type, unlock, ad load and apply are wrapped in Event for one-time
 * handling. unlockByTheme and applyResourceEvent set reportAction before their event, so a report
 * is posted first. Every setter uses setValue, which LiveData allows only on the main thread.
 */
package com.bralerix.ui.themes.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.ext.Event
import com.bralerix.plugin.ad.EmbeddedAd

class UnlockSharedViewModel: ViewModel() {

    // 下载进度
    private val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress: LiveData<Int>
        get() = _downloadingProgress

    fun updateProgress(progress: Int) {
        _downloadingProgress.value = progress
    }

    private val _downloadFailed = MutableLiveData<Boolean>()
    val downloadFailed: LiveData<Boolean>
        get() = _downloadFailed

    fun updateDownloadFailed() {
        // Only true is ever posted, so observers cannot see a failure being cleared.
        _downloadFailed.value = true
    }

    private val _downloadSuccessful = MutableLiveData<Unit>()
    val downloadSuccessful: LiveData<Unit>
        get() = _downloadSuccessful

    fun updateDownloadSuccessful() {
        // Each call sets Unit again, so observers are notified on every success.
        _downloadSuccessful.value = Unit
    }

    // 控制按钮类型

    private val _changeControlTypeEvent = MutableLiveData<Event<Int>>()
    val changeControlTypeEvent: LiveData<Event<Int>>
        get() = _changeControlTypeEvent

    fun changeControlType(type: Int) {
        _changeControlTypeEvent.value = Event(type)
    }

    private val _unlockByThemeEvent = MutableLiveData<Event<Unit>>()
    val unlockByThemeEvent: LiveData<Event<Unit>>
        get() = _unlockByThemeEvent

    fun unlockByTheme() {
        // The report is posted before the unlock event, so reportAction observers are notified
        // first.
        _reportAction.value = "unlock_click"
        _unlockByThemeEvent.value = Event(Unit)
    }

    // 解锁广告加载情况
    private val _unlockAdLoadEvent = MutableLiveData<Event<Boolean>>()
    val unlockAdLoadEvent: LiveData<Event<Boolean>>
        get() = _unlockAdLoadEvent

    fun setUnlockAdLoadEvent(state: Boolean) {
        _unlockAdLoadEvent.value = Event(state)
    }

    /**
     * A plain property with no observers, read and written directly by whoever holds the view
     * model.
     */
    var unlockNativeAd: EmbeddedAd? = null

    // 应用资源
    private val _applyResourceEvent = MutableLiveData<Event<Boolean>>()
    val applyResourceEvent: LiveData<Event<Boolean>>
        get() = _applyResourceEvent

    fun applyResourceEvent() {
        _reportAction.value = "apply_click"
        _applyResourceEvent.value = Event(true)
    }

    // 上报关键行为
    private val _reportAction = MutableLiveData<String>()
    val reportAction: LiveData<String>
        get() = _reportAction
}
