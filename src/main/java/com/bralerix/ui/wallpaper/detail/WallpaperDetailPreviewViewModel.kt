/*
 * Holds the state of one wallpaper detail page: the wallpaper shown, its lock status, the
 * downloaded preview content, and loading and error flags, each exposed as read-only LiveData over
 * a mutable backing field. initialize stores the wallpaper. For internal wallpapers it settles the
 * status at once; otherwise it hands off to InitializeWallpaperJob in viewModelScope. download
 * turns resource URLs into local content and unlockWallpaper moves the status to unlocked. The
 * report methods build a TrackSpec from the profile wallpaper plus the caller's Bundle and send
 * analytics events.
 */
package com.bralerix.ui.wallpaper.detail

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kk.orientationprovider.GyroscopeOrientationProvider
import com.kk.subscribe.ui.Subscribe
import com.kk.wallpaper.pack.WallpaperContent
import com.kk.wallpaper.pack.download
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.data.model.wallpaper.set
import com.bralerix.data.source.WallpaperRepository
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.appsflyer.AppsFlyerReporter
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.putSpec
import com.bralerix.plugin.track.toReportUnlockList
import com.bralerix.plugin.track.toReportUnlockType
import kotlinx.coroutines.launch

class WallpaperDetailPreviewViewModel : ViewModel() {
    /**
     * Set directly in initialize for internal wallpapers; updateWallpaperStatus and
     * unlockWallpaper do nothing while it is null.
     */
    var wallpaperRes: Wallpaper? = null

    /**
     * Internal rather than private, so code elsewhere in the module can write it while views
     * observe previewWallpaper.
     */
    internal val _previewWallpaper = MutableLiveData<WallpaperContent>()
    val previewWallpaper: LiveData<WallpaperContent>
        get() = _previewWallpaper

    private val _profileWallpaper = MutableLiveData<Wallpaper>()
    val profileWallpaper: LiveData<Wallpaper>
        get() = _profileWallpaper

    /**
     * Holds one of the WALLPAPER_STATUS_ constants and stays null until updateWallpaperStatus or
     * unlockWallpaper sets it.
     */
    private val _wallpaperStatus = MutableLiveData<Int>()
    val wallpaperStatus: LiveData<Int>
        get() = _wallpaperStatus

    internal val _initializing = MutableLiveData<Boolean>()
    val initializing: LiveData<Boolean>
        get() = _initializing

    internal val _isError = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean>
        get() = _isError

    /**
     * Reads the profile wallpaper set at the start of initialize, not wallpaperRes. A missing
     * title or key is reported as "0" and a missing page name as an empty string.
     */
    private fun buildTrackParam(bundle: Bundle): TrackSpec {
        val param = TrackSpec()
        val wallpaper = _profileWallpaper.value
        param.pageName = bundle.getString("page_name") ?: ""
        param.type = "wallpaper"
        param.title = wallpaper?.title ?: "0"
        param.key = wallpaper?.key ?: "0"
        param.unlockList = wallpaper?.lock.toReportUnlockList()
        param.unlockType = wallpaper?.lock.toReportUnlockType()
        // A cost count is added only for lock type 1; other lock types leave costCnt at its
        // TrackSpec default.
        if (wallpaper?.lock?.type == 1) {
            param.costCnt = 1
        }
        // Defaults to "0"; reportAction overwrites it with the bundle's target when present.
        param.target = "0"
        val rsType = wallpaper?.reportResType ?: ""
        param.putExtra("rs_type", rsType)
        param.putExtra("show_type", "click")
        return param
    }

    /**
     * Picks one kind of content in a fixed priority, returning at the first field that is present:
     * video, then gravity image, then parallax, then still image. A missing application context
     * yields an empty WallpaperContent.
     */
    suspend fun download(resContent: WallpaperResContent): WallpaperContent {
        val context = ApplicationHelper.getInstance().context ?: return WallpaperContent()
        resContent.videoUrl?.let {
            return WallpaperContent(videoUri = it.download(context)?.let { file -> Uri.fromFile(file) })
        }
        resContent.gravityImage?.let {
            return WallpaperContent(boxElements = it.download(context))
        }
        resContent.parallax?.let {
            // Without the required gyroscope sensor the parallax resource is skipped, and the
            // image URL, if any, is used instead.
            if (GyroscopeOrientationProvider.hasRequiredSensor(context)) {
                return WallpaperContent(parallax = it.download(context))
            }
        }
        // The let block always returns, so the elvis branch runs only when imageUrl is null,
        // giving content with no image URI.
        resContent.imageUrl?.let {
            return WallpaperContent(imageUri = it.download(context)?.let { file -> Uri.fromFile(file) })
        } ?: return WallpaperContent(imageUri = null)
    }

    private fun reportAction(bundle: Bundle?, action: String) {
        if (bundle == null) return
        val obj = buildTrackParam(bundle)
        bundle.getString("target")?.let { obj.target = it }
        val param = imeExtra(App.getContext())
        param.putSpec(obj)
        MultiReporter.customEvent("rs_detail_page", action, param)
        // Every action goes to MultiReporter under rs_detail_page, but only show and unlock_click
        // are also sent to AppsFlyer.
        if (action == "show" || action == "unlock_click") {
            AppsFlyerReporter.reportEvent("rs_detail_page", action, param.bundle())
        }
    }

    /**
     * Builds the same spec as reportAction but sends it under find_more, without the bundle target
     * and without AppsFlyer.
     */
    private fun reportFindMoreAction(bundle: Bundle?, action: String) {
        if (bundle == null) return
        val param = buildTrackParam(bundle)
        val extra = imeExtra(App.getContext())
        extra.putSpec(param)
        MultiReporter.customEvent("find_more", action, extra)
    }

    fun updateWallpaperStatus() {
        // Decides the status only once, and later calls keep the first value. For example, a
        // locked wallpaper for a non-subscriber gives LOCK and stays LOCK even after a later
        // subscription; otherwise it gives FREE.
        if (wallpaperRes != null && _wallpaperStatus.value == null) {
            _wallpaperStatus.value = if (wallpaperRes?.isLocked == true && !Subscribe.isSubscribed()) {
                WALLPAPER_STATUS_LOCK
            } else {
                WALLPAPER_STATUS_FREE
            }
        }
    }

    fun initialize(wallpaper: Wallpaper) {
        _profileWallpaper.value = wallpaper
        // Internal wallpapers need no loading, so their status is decided synchronously. Others go
        // to a job in viewModelScope, which is cancelled when the ViewModel is cleared.
        if (wallpaper.isInternalWallpaper()) {
            wallpaperRes = wallpaper
            updateWallpaperStatus()
            return
        }
        viewModelScope.launch {
            InitializeWallpaperJob(this@WallpaperDetailPreviewViewModel, wallpaper)
        }
    }

    fun reportPageShow(bundle: Bundle?) {
        reportAction(bundle, "show")
    }

    fun reportApplyClick(bundle: Bundle?) {
        reportAction(bundle, "apply_click")
    }

    fun reportApplied(bundle: Bundle?, which: String?) {
        // Writes target into the caller's bundle, so the value also stays for later reports made
        // with the same bundle.
        bundle?.putString("target", which)
        reportAction(bundle, "apply")
    }

    fun reportUnlockClick(bundle: Bundle?) {
        reportAction(bundle, "unlock_click")
    }

    /**
     * Reports under rs_unlock_popup and, unlike reportAction, ignores any bundle target and never
     * forwards to AppsFlyer.
     */
    fun reportUnlockDialogAction(bundle: Bundle?, action: String) {
        if (bundle == null) return
        val param = buildTrackParam(bundle)
        val extra = imeExtra(App.getContext())
        extra.putSpec(param)
        MultiReporter.customEvent("rs_unlock_popup", action, extra)
    }

    fun reportUnlockDialogShow(bundle: Bundle?) {
        reportUnlockDialogAction(bundle, "show")
    }

    fun unlockWallpaper() {
        if (wallpaperRes == null) return
        // Changes the profile wallpaper's state in place, so observers of profileWallpaper are not
        // notified by this line.
        _profileWallpaper.value?.state?.set(State(1))
        // Pack wallpapers skip the repository unlock but still move to WALLPAPER_STATUS_UNLOCKED
        // below.
        if (wallpaperRes?.isPack() != true) {
            WallpaperRepository.unlock(wallpaperRes)
        }
        _wallpaperStatus.value = WALLPAPER_STATUS_UNLOCKED
    }

    fun reportUnlocked(bundle: Bundle?) {
        reportAction(bundle, "unlock")
    }

    fun reportFindMoreClick(bundle: Bundle?) {
        reportFindMoreAction(bundle, "click")
    }

    fun reportFindMoreShow(bundle: Bundle?) {
        reportFindMoreAction(bundle, "show")
    }

    companion object {
        const val WALLPAPER_STATUS_FREE = 1
        const val WALLPAPER_STATUS_LOCK = 2
        const val WALLPAPER_STATUS_DOWNLOADING = 3
        const val WALLPAPER_STATUS_UNLOCKED = 4

        const val EXTRA_IS_DEFAULT_PREVIEW = "extra_is_default_preview"
    }
}
