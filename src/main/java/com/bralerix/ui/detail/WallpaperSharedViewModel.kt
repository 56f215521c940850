/*
 * Shared state for wallpaper screens: the selected wallpaper plus four Boolean LiveData values for
 * unlock clicks, reward loading, the unlocked state and apply requests, each exposed read-only.
 * The setters use value, so callers must be on the main thread; unlock, unlocked and apply only
 * ever set true.
 */
package com.bralerix.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperSharedViewModel : ViewModel() {

    var wallpaper: Wallpaper? = null

    private val _unlockClick = MutableLiveData<Boolean>()
    val unlockClick: LiveData<Boolean> = _unlockClick

    private val _loadingReward = MutableLiveData<Boolean>()
    val loadingReward: LiveData<Boolean> = _loadingReward

    private val _unlocked = MutableLiveData<Boolean>()
    val unlocked: LiveData<Boolean> = _unlocked

    private val _apply = MutableLiveData<Boolean>()
    val apply: LiveData<Boolean> = _apply

    fun unlock() {
        _unlockClick.value = true
    }

    fun loadReward(state: Boolean) {
        _loadingReward.value = state
    }

    fun unlocked() {
        _unlocked.value = true
    }

    fun apply() {
        _apply.value = true
    }

    /**
     * Reads false until unlocked() has been called, since the LiveData starts with no value.
     */
    val hasUnlocked: Boolean
        get() = _unlocked.value ?: false
}
