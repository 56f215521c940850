/*
 * Decides when the preview page shows two guides: a one-time mask guide and a follow-up find-more
 * guide. attachOnWallpaperLoaded records the entry source and wallpaper and launches
 * AttachWallpaperJob. A tap or a rotation closes the mask, and closing it sets the find-more
 * trigger, which launches FindMoreGuidJob only for certain entry sources and wallpaper types.
 * Showing the mask stores a SharedPreferences flag that hasShownMaskGuid reads back.
 */
package com.bralerix.ui.wallpaper.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.utils.app.SharedPreferencesUtils
import com.tallatro.util.Event
import kotlinx.coroutines.launch

class WallpaperPreviewGuidViewModel : ViewModel() {
    private val _showGuidMaskStatus = MutableLiveData<Event<Boolean>>()
    val showGuidMaskStatus: LiveData<Event<Boolean>>
        get() = _showGuidMaskStatus

    internal val _showFindMoreGuidStatus = MutableLiveData<Event<Boolean>>()
    val showFindMoreGuidStatus: LiveData<Event<Boolean>>
        get() = _showFindMoreGuidStatus

    private var maskGuidStatusForFindMoreTrigger = false
    private var wallpaper: Wallpaper? = null
    private var isGuidMaskShowing = false
    private var entryFrom: Int? = null

    private fun closeGuidMask() {
        isGuidMaskShowing = false
        _showGuidMaskStatus.value = Event(false)
        setMaskGuidStatusForFindMoreTrigger(true)
    }

    /**
     * Types 1, 2 and 3 qualify for the find-more guide; isSensorWallpaper is the narrower set of 2
     * and 3.
     */
    private fun isDynamicWallpaper(wallpaper: Wallpaper): Boolean {
        return wallpaper.type == 3
                || wallpaper.type == 2
                || wallpaper.type == 1
    }

    /**
     * Only entry sources 1, 3 and 4 allow the find-more guide; null never matches.
     */
    private fun isFindMoreGuidEntrySource(entryFrom: Int?): Boolean {
        return entryFrom == 1
                || entryFrom == 3
                || entryFrom == 4
    }

    internal fun hasShownMaskGuid(): Boolean {
        return SharedPreferencesUtils.getBoolean(SP_KEY_HAS_SHOW_MASK_GUID, false)
    }

    internal fun isSensorWallpaper(wallpaper: Wallpaper): Boolean {
        return wallpaper.type == 3 || wallpaper.type == 2
    }

    /**
     * Setting false only records the flag; setting true also tries at once to show the find-more
     * guide.
     */
    internal fun setMaskGuidStatusForFindMoreTrigger(value: Boolean) {
        maskGuidStatusForFindMoreTrigger = value
        if (value) {
            triggerFindMoreGuidShow()
        }
    }

    internal fun showGuidMask() {
        isGuidMaskShowing = true
        _showGuidMaskStatus.value = Event(true)
        // The flag is written as soon as the mask shows, so hasShownMaskGuid is true even if the
        // page closes before the mask is dismissed.
        SharedPreferencesUtils.setBoolean(SP_KEY_HAS_SHOW_MASK_GUID, true)
    }

    private fun triggerFindMoreGuidShow() {
        if (isFindMoreGuidEntrySource(entryFrom) && wallpaper != null && isDynamicWallpaper(wallpaper!!)) {
            viewModelScope.launch { FindMoreGuidJob(this@WallpaperPreviewGuidViewModel) }
        }
    }

    fun attachOnWallpaperLoaded(wallpaper: Wallpaper?, entryFrom: Int? = null) {
        // entryFrom is stored before the null check, so a null wallpaper still replaces the entry
        // source but keeps any earlier wallpaper.
        this.entryFrom = entryFrom
        if (wallpaper == null) {
            return
        }
        this.wallpaper = wallpaper
        viewModelScope.launch { AttachWallpaperJob(this@WallpaperPreviewGuidViewModel, wallpaper) }
    }

    fun onGuidMaskClick() {
        closeGuidMask()
    }

    fun onScreenOrientationChanged(rotation: Int) {
        // Rotations from 30 through 330 inclusive close the mask. Values within 30 of zero or 360,
        // such as 10 or 350, leave it open, and no rotation does anything while the mask is
        // hidden.
        if (isGuidMaskShowing && rotation in 30..330) {
            closeGuidMask()
        }
    }

    companion object {
        private const val SP_KEY_HAS_SHOW_MASK_GUID = "sp_key_has_show_mask_guid"
    }
}
