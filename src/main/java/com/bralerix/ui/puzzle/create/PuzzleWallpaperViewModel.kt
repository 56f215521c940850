/*
 * Holds the puzzle editor's state. loadStory downloads the template picture and each slot's
 * picture, then publishes an InsStoryRecord with the picture as a static background under one
 * BitmapLayer per slot. loadCropImage decodes a picked photo, turns drawing of the active slot
 * back on and emits the bitmap for the page to put into that slot. saveWallpaper writes the
 * finished image and publishes its file Uri, which hasCanApply then reads. The spec given to
 * attach and the current template feed every spec built by buildReportTrackSpec.
 */
package com.bralerix.ui.puzzle.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.copyTo
import com.bralerix.ui.maker.InsStoryRecord
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.maker.layer.BitmapLayer
import com.bralerix.ui.maker.layer.decorator.static
import com.kk.subscribe.ui.Subscribe
import com.kk.wallpaper.pack.download
import com.tallatro.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The puzzle editor: builds the layer stack of a template (its picture under the photo slots),
 * puts the user's cropped photos into the slots and saves the made image to the app's files.
 * Saving needs a subscription or an unlock by the unlock sheet.
 */
class PuzzleWallpaperViewModel : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _storyRecord = MutableLiveData<InsStoryRecord>()
    val storyRecord: LiveData<InsStoryRecord> = _storyRecord

    private val _replaceBitmapEvent = MutableLiveData<Event<Bitmap>>()
    val replaceBitmapEvent: LiveData<Event<Bitmap>> = _replaceBitmapEvent

    private val _saveWallpaperProgress = MutableLiveData<Int>()
    val saveWallpaperProgress: LiveData<Int> = _saveWallpaperProgress

    private val _saveWallpaperFailed = MutableLiveData<Event<Unit>>()
    val saveWallpaperFailed: LiveData<Event<Unit>> = _saveWallpaperFailed

    private val _saveWallpaperSuccess = MutableLiveData<Uri>()
    val saveWallpaperSuccess: LiveData<Uri> = _saveWallpaperSuccess

    private val trackSpec = TrackSpec()
    /**
     * This same RectF object is handed to every BitmapLayer built here. attachStorySafeZone sets
     * its values in place rather than replacing it.
     */
    private val safeZone = RectF()
    private var template: InsStoryTemplate? = null
    private var userUnlocked = false

    /** Saving first needs an unlock: not subscribed and not unlocked on this page. */
    val hasUnlock: Boolean
        get() = !Subscribe.isSubscribed() && !userUnlocked

    /** The made image is saved, so the button applies it. */
    val hasCanApply: Boolean
        get() = _saveWallpaperSuccess.value != null

    fun attach(spec: TrackSpec) {
        trackSpec.copyTo(spec)
    }

    fun attachStorySafeZone(rect: RectF) {
        safeZone.set(rect)
    }

    fun setUserUnlocked(unlocked: Boolean) {
        userUnlocked = unlocked
    }

    fun buildReportTrackSpec(unlocked: Boolean = false): TrackSpec {
        val spec = TrackSpec()
        spec.copyTo(trackSpec)
        spec.key = template?.key.orEmpty()
        spec.title = template?.title.orEmpty()
        spec.type = "puzzle_wallpaper"
        // Example: a subscriber, or a user who has unlocked on this page, gets "1" even when
        // unlocked is false. Otherwise the value follows the argument.
        spec.putExtra("unlock", if (unlocked || !hasUnlock) "1" else "0")
        return spec
    }

    /** Downloads the template picture and slot pictures and builds the layers from them. */
    fun loadStory(template: InsStoryTemplate) {
        this.template = template
        // Without an application context nothing loads, and loading stays false.
        val context = ApplicationHelper.getInstance().context ?: return
        _loading.value = true
        viewModelScope.launch {
            val record = InsStoryRecord()
            // A missing or undecodable template picture leaves the record without a background,
            // but the slots still load.
            template.imgUrl?.let { url ->
                loadBitmap(context, url)?.let { bg ->
                    record.setBackgroundLayer(
                        static(BitmapLayer(bg, ImageView.ScaleType.CENTER_CROP, RectF(0f, 0f, 1f, 1f), safeZone))
                    )
                }
            }
            template.layers.orEmpty().filterNotNull().forEach { layer ->
                val bitmap = layer.url?.let { loadBitmap(context, it) } ?: return@forEach
                // Slot corners come straight from the template, in the same units as the
                // background's RectF(0, 0, 1, 1).
                val rect = RectF(layer.x1, layer.y1, layer.x2, layer.y2)
                record.addLayer(BitmapLayer(bitmap, ImageView.ScaleType.CENTER_CROP, rect, safeZone).apply {
                    type = layer.type
                    // A slot's sample picture is left out of the made image until a photo replaces it.
                    ignoreDraw = layer.type == 1
                })
            }
            // The record is published only after every download has finished. Each loadBitmap
            // suspends in turn, in template order.
            _storyRecord.value = record
            _loading.value = false
        }
    }

    private suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        val file = url.download(context) ?: return null
        // decodeFile returns null when the file is not a decodable image, and loadStory then
        // treats it like a failed download.
        return withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.path) }
    }

    /** Reads the cropped photo and puts it into the selected slot. */
    fun loadCropImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // Both a null stream and any exception while opening or decoding give null. In
                    // that case no event is sent and the slot's draw flag is left as it was.
                    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
            } ?: return@launch
            // Clearing ignoreDraw lets the slot appear in the made image once it holds the user's
            // photo. With no record or no active layer this does nothing.
            _storyRecord.value?.activeLayer?.ignoreDraw = false
            _replaceBitmapEvent.value = Event(bitmap)
        }
    }

    /** Writes the made image as PNG into the app's files; a null image fails. */
    fun saveWallpaper(bitmap: Bitmap?) {
        val context = ApplicationHelper.getInstance().context
        if (bitmap == null || context == null) {
            _saveWallpaperFailed.value = Event(Unit)
            return
        }
        viewModelScope.launch {
            // Progress goes to 60 before writing and to 100 only after the file exists, so a
            // failure leaves it at 60.
            _saveWallpaperProgress.value = 60
            val file = withContext(Dispatchers.IO) {
                try {
                    val dir = File(context.filesDir, "puzzle_wallpaper").apply { mkdirs() }
                    // Example: template key "abc" gives a name like abc_<millis>.png, and a
                    // template without a key uses "puzzle" in its place.
                    val out = File(dir, "${template?.key ?: "puzzle"}_${System.currentTimeMillis()}.png")
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    out
                } catch (e: Exception) {
                    null
                }
            }
            if (file == null) {
                _saveWallpaperFailed.value = Event(Unit)
                return@launch
            }
            _saveWallpaperProgress.value = 100
            // Once this is set, hasCanApply becomes true.
            _saveWallpaperSuccess.value = Uri.fromFile(file)
        }
    }
}
