/*
 * Drives a theme pack's wallpaper detail screen: it downloads the home and lock wallpaper content,
 * keeps an unlock/apply state in unlockState, applies the wallpaper and sends analytics reports.
 * attach must be called first. It stores the item, fills wallPackContent, starts the download that
 * feeds loading, error and wallpaper, and sets the first lock state. applyResource then moves the
 * state to applying and takes a static or a live path. Static images are written through
 * WallpaperManager. Live types store their settings and either confirm at once or emit an event so
 * observers can start the matching service. The state ends as applied through notifyApplied, or
 * goes back to unlocked on cancel or on any exception in an apply coroutine.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kika.kikaguide.moduleBussiness.Lock
import com.kk.orientationprovider.GyroscopeOrientationProvider
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.parallax.wallpaper.ParallaxWallpaperSettings
import com.kk.parallax3d.model.Parallax
import com.kk.subscribe.ui.Subscribe
import com.kk.wallpaper.pack.WallpaperContent
import com.kk.wallpaper.pack.download
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.data.model.pack.ThemePackUnlockWallpaper
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.appendUnlockParams
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.GravityWallpaperSettings
import com.tallatro.jbox2d.BoxElements
import com.tallatro.util.Event
import com.tallatro.util.getCurrentWallpaperInfo
import com.tallatro.videowallpaper.VideoWallpaperService
import com.tallatro.videowallpaper.setVideoWallpaperInfoForService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ThemePackWallpaperDetailViewModel1(application: Application) :
    AndroidViewModel(application) {
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    internal val _wallpaper = MutableLiveData<List<WallpaperContent>>()
    val wallpaper: LiveData<List<WallpaperContent>> = _wallpaper

    /**
     * Holds one of the companion UNLOCK_STATE_* values, or null until attach runs checkIfUnlocked.
     */
    internal val _unlockState = MutableLiveData<Int>()
    val unlockState: LiveData<Int> = _unlockState

    /**
     * Carries the flag passed to notifyApplied: 0, WallpaperManager.FLAG_LOCK or
     * WallpaperManager.FLAG_SYSTEM, depending on the apply path.
     */
    private val _applied = MutableLiveData<Event<Int>>()
    val applied: LiveData<Event<Int>> = _applied

    /**
     * These three events are emitted only when a live wallpaper's settings were stored but this
     * app's matching service is not the current wallpaper. In that case unlockState stays at
     * applying.
     */
    private val _setParallaxWallpaper = MutableLiveData<Event<Unit>>()
    val setParallaxWallpaper: LiveData<Event<Unit>> = _setParallaxWallpaper

    private val _setGravityWallpaper = MutableLiveData<Event<Unit>>()
    val setGravityWallpaper: LiveData<Event<Unit>> = _setGravityWallpaper

    private val _setVideoWallpaper = MutableLiveData<Event<Unit>>()
    val setVideoWallpaper: LiveData<Event<Unit>> = _setVideoWallpaper

    /**
     * Stays null until attach, and every report method returns early while it is null.
     */
    var themePackItem: ThemePackItem? = null
    /**
     * Written by the two click reports and read later by reportUnlocked and reportApplied. A click
     * report must therefore come first, or the later report picks the branch from a stale value.
     */
    var isClickPop = false
    var clickType: String = ""
    /**
     * Keeps "manual" unless a caller assigns it. It is only sent with quick-set (pop) reports.
     */
    var showType: String = "manual"
    val wallPackContent = WallPackContent()

    val context: Context get() = ApplicationHelper.getInstance().context

    val resType: ResType = ResType.WALLPAPER

    private fun updateState(state: Int) {
        _unlockState.value = state
    }

    /**
     * Subscribers and items whose lock type is 0 are marked unlocked directly. Any other item,
     * including one with a null lock, is marked locked from a viewModelScope coroutine.
     */
    private fun checkIfUnlocked(item: ThemePackItem) {
        if (Subscribe.isSubscribed()
            || item.lock?.type == 0
        ) {
            _unlockState.value = UNLOCK_STATE_UNLOCKED
        } else {
            viewModelScope.launch { updateState(UNLOCK_STATE_LOCKED) }
        }
    }

    /**
     * wallPackContent must be filled before download() runs, because download() returns without
     * doing anything when isValid() fails.
     */
    fun attach(item: ThemePackItem) {
        this.themePackItem = item
        wallPackContent.key = item.key
        wallPackContent.wallContent = themePackItem?.wallContent
        wallPackContent.lockContent = themePackItem?.lockContent
        download()
        checkIfUnlocked(item)
    }

    /**
     * Live home content goes through downloadLive, and static home content goes through download.
     * The result list puts the lock entry before the home entry.
     */
    private fun download() {
        if (!wallPackContent.isValid()) return
        _loading.value = true
        viewModelScope.launch {
            val wallContent = wallPackContent.wallContent
            val wall = if (wallContent != null && wallContent.isLive()) {
                downloadLive(wallContent)
            } else {
                download(wallContent)
            }
            val lock = download(wallPackContent.lockContent)
            // Each slot is null only when its WallContent is null, so the error is set only when
            // both home and lock content are missing. A failed image fetch still yields an entry,
            // with a null imageUri.
            val contents = listOfNotNull(lock, wall)
            _loading.value = false
            if (contents.isEmpty()) {
                _error.value = true
            } else {
                _wallpaper.value = contents
            }
        }
    }

    /**
     * Returns null only for null content. A missing imageUrl, or a fetch that returns null, still
     * produces a WallpaperContent, just with a null imageUri.
     */
    internal suspend fun download(content: WallContent?): WallpaperContent? {
        if (content == null) return null
        val context = getApplication<Application>()
        val imageUrl = content.imageUrl
        if (imageUrl == null) return WallpaperContent(imageUri = null, thumbUrl = null)

        val thumbnail = imageUrl.download(context)?.let { Uri.fromFile(it) }
        return WallpaperContent(
            imageUri = thumbnail, thumbUrl = imageUrl,
        )
    }

    /**
     * Checks run in the same order as setLiveWall: video, gravity, then parallax, then static
     * image. The previewed type therefore matches the applied one, and without a gyroscope sensor
     * a parallax item falls back to its image.
     */
    internal suspend fun downloadLive(
        content: WallContent
    ): WallpaperContent {
        val context = ApplicationHelper.getInstance().context ?: return WallpaperContent()
        return when {
            content.videoUrl != null -> {
                WallpaperContent(
                    videoUri = content.videoUrl.download(context)?.let { Uri.fromFile(it) },
                    thumbUrl = content.imageUrl,
                )
            }
            content.gravityImage != null -> {
                WallpaperContent(
                    boxElements = content.gravityImage.download(context),
                    thumbUrl = content.imageUrl,
                )
            }
            content.parallax != null && GyroscopeOrientationProvider.hasRequiredSensor(context) -> {
                WallpaperContent(
                    parallax = content.parallax.download(context),
                    thumbUrl = content.imageUrl,
                )
            }
            else -> {
                val imageUrl = content.imageUrl
                    ?: return WallpaperContent(imageUri = null, thumbUrl = null)
                val thumbnail = imageUrl.download(context)?.let { Uri.fromFile(it) }
                WallpaperContent(
                    imageUri = thumbnail, thumbUrl = imageUrl,
                )
            }
        }
    }

    internal fun isAbove23() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    private fun appendPopParams(spec: TrackSpec) {
        spec.putExtra("click_type", clickType)
        spec.putExtra("show_type", showType)
    }

    /**
     * Returns true for UNLOCKED, APPLING and APPLIED, and false for null, LOCKED and WAIT_AD.
     */
    fun isUnlockState(): Boolean {
        return _unlockState.value != null
            && _unlockState.value != UNLOCK_STATE_LOCKED
            && _unlockState.value != UNLOCK_STATE_WAIT_AD
    }

    fun isWaitAdLoading(): Boolean {
        return _unlockState.value == UNLOCK_STATE_WAIT_AD
    }

    /**
     * Also called by the apply paths when there is no home or lock content, which leaves the state
     * as it was before applying.
     */
    fun onApplyCanceled() {
        _unlockState.value = UNLOCK_STATE_UNLOCKED
    }

    /**
     * Runs under exceptionHandler and confirms with flag 0, the same flag used for untargeted
     * static applies.
     */
    fun notifyHomeWallApplied() {
        viewModelScope.launch(exceptionHandler) {
            notifyApplied(0)
        }
    }

    /**
     * Ignored while a download is running so that two downloads do not both write the results.
     * error is cleared before the new attempt.
     */
    fun retry() {
        if (_loading.value == true) return
        _error.value = false
        download()
    }

    fun unlock() {
        if (!wallPackContent.isValid()) return
        _unlockState.value = UNLOCK_STATE_UNLOCKED
        viewModelScope.launch { updateState(UNLOCK_STATE_UNLOCKED) }
    }

    fun setWaitAdState() {
        updateState(UNLOCK_STATE_WAIT_AD)
    }

    fun setLockedState() {
        updateState(UNLOCK_STATE_LOCKED)
    }

    /**
     * Only the applying state blocks a new call, so an applied wallpaper can be applied again.
     * That call resets the state to APPLING, which lets notifyApplied fire once more.
     */
    fun applyResource() {
        if (!wallPackContent.isValid() || _unlockState.value == UNLOCK_STATE_APPLING) return
        _unlockState.value = UNLOCK_STATE_APPLING
        viewModelScope.launch(exceptionHandler) {
            // isAbove23 is true from API 24 (Build.VERSION_CODES.N). The lock-screen and
            // home-screen targets are used only on that path.
            if (isAbove23()) {
                startApplyAbove23(wallPackContent)
            } else {
                startApply23(wallPackContent)
            }
        }
    }

    /** 通知应用引用壁纸成功*/
    fun notifyApplied(flag: Int) {
        // Returns early when the state is already applied, so a second confirmation, such as from
        // notifyHomeWallApplied, emits no second applied event.
        if (_unlockState.value == UNLOCK_STATE_APPLIED) return
        _unlockState.value = UNLOCK_STATE_APPLIED
        _applied.value = Event(flag)
    }

    /**
     * Stores isPop and clickType for the later unlocked report. Unlike the other reports, it does
     * not append the unlock params.
     */
    fun reportUnlockClick(intent: Intent?, isPop: Boolean, clickType: String) {
        val item = themePackItem ?: return
        if (intent == null) return
        isClickPop = isPop
        this.clickType = clickType

        // The detail report is sent before appendPopParams changes spec, so only the quick-set
        // report carries click_type and show_type.
        val spec = ResourceReporter.buildSuperThemeSubParams(resType, item)
        ResourceReporter.reportResDetailUnlockClick(intent, spec)
        if (isPop) {
            appendPopParams(spec)
            ResourceReporter.reportResQuickSetUnlockClick(intent, spec)
        } else {
            ResourceReporter.reportResDetailSubUnlockClick(intent, spec)
        }
    }

    fun reportApplyClick(intent: Intent?, isPop: Boolean, clickType: String) {
        val item = themePackItem ?: return
        if (intent == null) return
        isClickPop = isPop
        this.clickType = clickType

        // An item without a lock is reported with Lock.VIDEO params.
        val spec = ResourceReporter.buildSuperThemeSubParams(resType, item)
            .appendUnlockParams(item.lock ?: Lock.VIDEO)
        ResourceReporter.reportResDetailApplyClick(intent, spec)
        if (isPop) {
            appendPopParams(spec)
            ResourceReporter.reportResQuickSetApplyClick(intent, spec)
        } else {
            ResourceReporter.reportResDetailSubApplyClick(intent, spec)
        }
    }

    /**
     * Chooses the quick-set or detail-sub report from the stored isClickPop, not from an argument.
     */
    fun reportUnlocked(intent: Intent?) {
        val item = themePackItem ?: return
        if (intent == null) return
        val spec = ResourceReporter.buildSuperThemeSubParams(resType, item)
            .appendUnlockParams(item.lock ?: Lock.VIDEO)
        ResourceReporter.reportResDetailUnlocked(intent, spec)
        if (isClickPop) {
            appendPopParams(spec)
            ResourceReporter.reportResQuickSetUnlocked(intent, spec)
        } else {
            ResourceReporter.reportResDetailSubUnlocked(intent, spec)
        }
    }

    fun reportApplied(intent: Intent?) {
        val item = themePackItem ?: return
        if (intent == null) return
        val spec = ResourceReporter.buildSuperThemeSubParams(resType, item)
            .appendUnlockParams(item.lock ?: Lock.VIDEO)
        ResourceReporter.reportResDetailApplied(intent, spec)
        if (isClickPop) {
            appendPopParams(spec)
            ResourceReporter.reportResQuickSetApplied(intent, spec)
        } else {
            ResourceReporter.reportResDetailSubApplied(intent, spec)
        }
    }

    /**
     * Builds a snapshot of the current state and contents. select is true only when selectType
     * equals the item's type, so a null selectType matches only a null type.
     */
    fun getUnlockPopItem(selectType: String?): ThemePackUnlockWallpaper {
        val item = ThemePackUnlockWallpaper(
            unlockState = _unlockState.value,
            wallpaperContents = _wallpaper.value,
        )
        item.select = selectType == item.type
        return item
    }

    /**
     * This pre-N path has no lock-screen target, and every write uses flag 0. Lock content is used
     * only when there is no home content, and it is ignored when a static home image exists.
     */
    internal suspend fun startApply23(wallPackContent: WallPackContent) {
        val lock = wallPackContent.lockContent
        val wall = wallPackContent.wallContent
        when {
            wall == null -> {
                if (lock == null) {
                    onApplyCanceled()
                } else {
                    setStaticWall(
                        lock,
                        0
                    )
                    notifyApplied(0)
                }
            }
            wall.isLive() -> {
                setLiveWall(wall)
            }
            else -> {
                setStaticWall(
                    wall,
                    0
                )
                notifyApplied(0)
            }
        }
    }

    /**
     * For example, static home plus lock content writes the lock image with FLAG_LOCK, then the
     * home image with FLAG_SYSTEM, and the applied event carries FLAG_SYSTEM. With live home
     * content, the lock content is not applied.
     */
    internal suspend fun startApplyAbove23(wallPackContent: WallPackContent) {
        val lock = wallPackContent.lockContent
        val wall = wallPackContent.wallContent
        when {
            wall == null -> {
                if (lock == null) {
                    onApplyCanceled()
                } else {
                    setStaticWall(
                        lock,
                        WallpaperManager.FLAG_LOCK
                    )
                    notifyApplied(WallpaperManager.FLAG_LOCK)
                }
            }
            wall.isLive() -> {
                setLiveWall(wall)
            }
            else -> {
                if (lock == null) {
                    setStaticWall(
                        wall,
                        WallpaperManager.FLAG_SYSTEM
                    )
                    notifyApplied(WallpaperManager.FLAG_SYSTEM)
                } else {
                    setStaticWall(
                        lock,
                        WallpaperManager.FLAG_LOCK
                    )
                    setStaticWall(
                        wall,
                        WallpaperManager.FLAG_SYSTEM
                    )
                    notifyApplied(WallpaperManager.FLAG_SYSTEM)
                }
            }
        }
    }

    /**
     * With a null imageUrl, nothing is written and nothing is thrown, so callers still call
     * notifyApplied. The download and the stream write run on Dispatchers.IO.
     */
    internal suspend fun setStaticWall(
        content: WallContent,
        which: Int
    ) {
        content.imageUrl?.let { url ->
            withContext(Dispatchers.IO) {
                val context = context
                // If the download fails, this throws, so the callers do not reach notifyApplied
                // and the exception handler resets the state.
                val file = url.download(context) ?: error("Wallpaper image unavailable")
                val manager = WallpaperManager.getInstance(context)
                file.inputStream().use {
                    // a zero flag means no specific target screen
                    if (which != 0 && isAbove23()) {
                        // A null crop hint uses the whole image, and true allows the wallpaper to
                        // be backed up.
                        manager.setStream(it, null, true, which)
                    } else {
                        manager.setStream(it)
                    }
                }
            }
        }
    }

    /**
     * Uses the same priority as downloadLive. The static fallback writes with flag 0 even on API
     * 24 and above.
     */
    private suspend fun setLiveWall(
        content: WallContent
    ) {
        val context = ApplicationHelper.getInstance().context
        val parallax = content.parallax
        val gravityBoxElements = content.gravityImage
        val videoUrl = content.videoUrl
        when {
            videoUrl != null -> {
                setVideoWallpaper(videoUrl)
            }
            gravityBoxElements != null -> {
                setGravityWallpaper(gravityBoxElements)
            }
            // Without the sensor, a parallax-only item is applied as its static image instead.
            parallax != null && GyroscopeOrientationProvider.hasRequiredSensor(context!!) -> {
                setParallaxWallpaper(parallax)
            }
            else -> {
                setStaticWall(content, 0)
                notifyApplied(0)
            }
        }
    }

    /**
     * The image is stored before the check. If this app's parallax service is already the current
     * wallpaper, the apply is confirmed at once; otherwise an event asks observers to set it, and
     * the state stays APPLING until notifyApplied or onApplyCanceled.
     */
    private suspend fun setParallaxWallpaper(parallax: Parallax) {
        val context = ApplicationHelper.getInstance().context!!
        ParallaxWallpaperSettings.setParallaxImage(
            context,
            parallax.download(context)
        )
        // Failing to read the current wallpaper info counts as not current, so the event path is
        // taken.
        val isCurrent = try {
            val info = context.getCurrentWallpaperInfo()
            info != null && info.packageName == context.packageName
                && info.serviceName == ParallaxWallpaperService::class.qualifiedName
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        if (isCurrent) {
            notifyApplied(0)
        } else {
            _setParallaxWallpaper.value = Event(Unit)
        }
    }

    /**
     * Stores the downloaded box elements as the preview. A running gravity service is told about
     * the change only when it is the current wallpaper.
     */
    private suspend fun setGravityWallpaper(gravityImage: BoxElements) {
        val context = ApplicationHelper.getInstance().context!!
        val boxElements = gravityImage.download(context)
        // save new box elements.
        GravityWallpaperSettings.setPreviewBoxElements(boxElements)
        // is current wall paper
        val isCurrent = try {
            val info = context.getCurrentWallpaperInfo()
            (info != null && info.packageName == context.packageName
                && info.serviceName == GravityWallpaperService::class.qualifiedName)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        if (isCurrent) {
            // apply new box elements.
            GravityWallpaperSettings.flushAndNotifyBoxElementsChange(context)
            notifyApplied(0)
        } else {
            _setGravityWallpaper.value = Event(Unit)
        }
    }

    /**
     * If the video download returns null, the service info is not updated, but the
     * current-wallpaper check and the event still happen.
     */
    private suspend fun setVideoWallpaper(videoUrl: String) {
        val context = ApplicationHelper.getInstance().context!!
        val downloadVideoFile = videoUrl.download(context)?.let { Uri.fromFile(it) }
        downloadVideoFile?.let {
            setVideoWallpaperInfoForService(context, 1, it, 0)
        }
        val isCurrent = try {
            val info = context.getCurrentWallpaperInfo()
            info != null && info.packageName == context.packageName
                && info.serviceName == VideoWallpaperService::class.qualifiedName
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        if (isCurrent) {
            notifyApplied(0)
        } else {
            _setVideoWallpaper.value = Event(Unit)
        }
    }

    /**
     * Catches uncaught exceptions from coroutines launched with it, which are applyResource and
     * notifyHomeWallApplied. It resets the state to unlocked so the user can apply again.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _unlockState.value = UNLOCK_STATE_UNLOCKED
    }

    /**
     * Callers compare these values only by identity. isUnlockState treats every value other than
     * LOCKED and WAIT_AD as unlocked.
     */
    companion object {
        private const val UNLOCK_STATE_LOCKED = 1
        private const val UNLOCK_STATE_WAIT_AD = 2
        private const val UNLOCK_STATE_UNLOCKED = 3
        private const val UNLOCK_STATE_APPLING = 8
        private const val UNLOCK_STATE_APPLIED = 9
    }
}
