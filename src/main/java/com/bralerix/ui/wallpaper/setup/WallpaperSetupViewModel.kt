/*
 * Drives the set-as flow for one wallpaper: the screen assigns wallpaper, calls apply, and watches
 * applying, applied and the three live-wallpaper events. apply picks one path from the wallpaper
 * content, downloads on the IO dispatcher and returns to the main thread to update LiveData.
 * Static paths end in notifyApplied or onApplyCanceled. Live paths store their content in the
 * service's settings. If that service is already the current wallpaper they finish at once;
 * otherwise they fire an event for the screen to open the picker.
 */
package com.bralerix.ui.wallpaper.setup

import android.app.Application
import app.wallpaper.history.AddWallpaperToHistory
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import com.kk.orientationprovider.GyroscopeOrientationProvider
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.parallax.wallpaper.ParallaxWallpaperSettings
import com.kk.parallax3d.model.Parallax
import com.kk.wallpaper.pack.download
import com.kk.wallpaper.pack.setAsWallpaper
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
import kotlin.reflect.KClass

/**
 * Sets the wallpaper of the set-as sheet: a static image straight through WallpaperManager (home,
 * lock or both), a live one by preparing its service's content and asking the screen to open the
 * system live-wallpaper picker (unless that service is already the wallpaper). A wallpaper that
 * is set goes to the front of the history.
 */
class WallpaperSetupViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context
        get() = getApplication()

    /**
     * Must be set before apply, which cancels when it is null; the live setters fall back to its
     * content when given no argument.
     */
    var wallpaper: Wallpaper? = null

    private val _applying = MutableLiveData(false)
    val applying: LiveData<Boolean> = _applying

    /** The which flag the wallpaper was set for (0 for a live wallpaper or both screens). */
    private val _applied = MutableLiveData<Event<Int>>()
    val applied: LiveData<Event<Int>> = _applied

    private val _setParallaxWallpaper = MutableLiveData<Event<Unit>>()
    val setParallaxWallpaper: LiveData<Event<Unit>> = _setParallaxWallpaper

    private val _setGravityWallpaper = MutableLiveData<Event<Unit>>()
    val setGravityWallpaper: LiveData<Event<Unit>> = _setGravityWallpaper

    private val _setVideoWallpaper = MutableLiveData<Event<Unit>>()
    val setVideoWallpaper: LiveData<Event<Unit>> = _setVideoWallpaper

    /**
     * Any exception in an apply coroutine is printed and clears the applying flag, so a failed
     * download or set does not leave the sheet marked busy.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        onApplyCanceled()
    }

    /** [which] is WallpaperManager's FLAG_SYSTEM/FLAG_LOCK choice; null sets both screens. */
    fun apply(which: Int? = null) {
        val wallpaper = wallpaper ?: return onApplyCanceled()
        // A second apply while one runs is dropped; the flag is cleared only by notifyApplied or
        // onApplyCanceled.
        if (_applying.value == true) return
        _applying.value = true
        viewModelScope.launch(exceptionHandler) {
            val content = wallpaper.content
            when {
                // Parallax needs the gyroscope; without it a parallax wallpaper falls through to
                // the gravity, video and static checks, in that order.
                content.parallax != null && GyroscopeOrientationProvider.hasRequiredSensor(context) ->
                    setParallaxWallpaper(content.parallax)
                content.gravityImage != null -> setGravityWallpaper(content.gravityImage)
                content.videoUrl != null -> setVideoWallpaper(Uri.parse(content.videoUrl))
                else -> {
                    // The content's own image URL wins over the wallpaper's.
                    val url = content.imageUrl ?: wallpaper.imageUrl
                    val done = withContext(Dispatchers.IO) {
                        // An internal wallpaper is set from app resources and never downloaded.
                        if (wallpaper.isInternalWallpaper) return@withContext setResourceWallpaper(context.resources, this@WallpaperSetupViewModel, which)
                        // A failed download gives null, which becomes false and cancels below.
                        url.download(context)?.let { setAsWallpaper(context, it, which) } ?: false
                    }
                    if (done) {
                        // History is written on IO and completes before the applied event is sent.
                        withContext(Dispatchers.IO) { AddWallpaperToHistory(wallpaper)() }
                        // Both screens are reported as 0, the same value a live wallpaper reports.
                        notifyApplied(which ?: 0)
                    } else {
                        onApplyCanceled()
                    }
                }
            }
        }
    }

    /** Stores the downloaded layers; null takes the layers of the current wallpaper. */
    suspend fun setParallaxWallpaper(parallax: Parallax?) {
        val source = parallax ?: wallpaper?.content?.parallax ?: return onApplyCanceled()
        ParallaxWallpaperSettings.setParallaxImage(context, withContext(Dispatchers.IO) { source.download(context) })
        applyLive(ParallaxWallpaperService::class, _setParallaxWallpaper)
    }

    /** Puts the downloaded elements in the gravity preview; null takes the current wallpaper's. */
    suspend fun setGravityWallpaper(boxElements: BoxElements?) {
        val source = boxElements ?: wallpaper?.content?.gravityImage ?: return onApplyCanceled()
        GravityWallpaperSettings.setPreviewBoxElements(withContext(Dispatchers.IO) { source.download(context) })
        // When the gravity service is already the wallpaper, the new elements are flushed and the
        // running service notified, because applyLive will not open the picker in that case.
        if (isCurrentService(GravityWallpaperService::class)) {
            GravityWallpaperSettings.flushAndNotifyBoxElementsChange(context)
        }
        applyLive(GravityWallpaperService::class, _setGravityWallpaper)
    }

    /** Downloads the video for the video service; null takes the current wallpaper's video. */
    suspend fun setVideoWallpaper(videoUri: Uri?) {
        val url = videoUri?.toString() ?: wallpaper?.content?.videoUrl ?: return onApplyCanceled()
        // A failed download cancels before the service info is touched.
        val file = withContext(Dispatchers.IO) { url.download(context) } ?: return onApplyCanceled()
        setVideoWallpaperInfoForService(context, 1, Uri.fromFile(file), 0)
        applyLive(VideoWallpaperService::class, _setVideoWallpaper)
    }

    /** Fills the screen(s) with one colour; without a colour nothing is set. */
    suspend fun setSolidWallpaper(color: Int?, which: Int?) {
        color ?: return onApplyCanceled()
        val metrics = context.resources.displayMetrics
        // A full-screen ARGB_8888 bitmap takes 4 bytes a pixel: a 1080 x 2400 display needs 1080 *
        // 2400 * 4 = 10,368,000 bytes.
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val done = withContext(Dispatchers.IO) { setAsWallpaper(context, bitmap, which) }
        // This method neither checks nor sets the applying flag, but notifyApplied and
        // onApplyCanceled both clear it.
        if (done) notifyApplied(which ?: 0) else onApplyCanceled()
    }

    private fun isCurrentService(service: KClass<*>): Boolean = try {
        val info = context.getCurrentWallpaperInfo()
        // Only this app's own service class counts as current; another app's wallpaper, null info
        // or any thrown error all give false.
        info != null && info.packageName == context.packageName && info.serviceName == service.qualifiedName
    } catch (e: Throwable) {
        false
    }

    /** Live content is in place: done when its service already runs, else the picker opens. */
    private suspend fun applyLive(service: KClass<*>, event: MutableLiveData<Event<Unit>>) {
        // Firing the picker event leaves applying true; it is cleared only when notifyApplied or
        // onApplyCanceled is called.
        if (isCurrentService(service)) {
            wallpaper?.let { withContext(Dispatchers.IO) { AddWallpaperToHistory(it)() } }
            notifyApplied(0)
        } else {
            event.value = Event(Unit)
        }
    }

    private fun notifyApplied(which: Int) {
        // Uses setValue, so it must run on the main thread; callers reach it after withContext has
        // returned to viewModelScope's main dispatcher.
        _applying.value = false
        _applied.value = Event(which)
    }

    fun onApplyCanceled() {
        // postValue lets this run from any thread, such as the exception handler; the flag clears
        // on the next main-loop pass.
        _applying.postValue(false)
    }

    /** Reports the sheet's "show" and "set_click" actions with the page that opened it. */
    fun reportSetupDialogAction(arguments: Bundle?, action: String, target: String? = null) {
        val spec = TrackSpec().apply {
            // Missing arguments or wallpaper fields are reported as empty strings; target is
            // assigned only when given, so TrackSpec's own value stays otherwise.
            pageName = arguments?.getString("page_name") ?: ""
            type = ResType.WALLPAPER.typeName
            key = wallpaper?.key ?: ""
            title = wallpaper?.title ?: ""
            target?.let { this.target = it }
        }
        TrackReporter.totalReport("wallpaper_setup", action, spec)
    }
}
