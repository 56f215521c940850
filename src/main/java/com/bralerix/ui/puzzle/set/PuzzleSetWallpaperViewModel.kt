/*
 * Sets a saved image as the wallpaper off the main thread and reports the result as a one-shot
 * success or failure event. While one apply is running, further calls are ignored.
 */
package com.bralerix.ui.puzzle.set

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kk.wallpaper.pack.setAsWallpaper
import com.tallatro.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sets the made puzzle image as the wallpaper of the chosen screen(s). */
class PuzzleSetWallpaperViewModel : ViewModel() {

    private val _applying = MutableLiveData(false)
    val applying: LiveData<Boolean> = _applying

    /** The which flag that was set: FLAG_SYSTEM, FLAG_LOCK or both. */
    private val _applySuccess = MutableLiveData<Event<Int>>()
    val applySuccess: LiveData<Event<Int>> = _applySuccess

    private val _applyFailed = MutableLiveData<Event<Unit>>()
    val applyFailed: LiveData<Event<Unit>> = _applyFailed

    /** [which] null sets both screens. A missing or unreadable image fails. */
    fun apply(context: Context, uri: Uri?, which: Int? = null) {
        // The busy flag is read and set on the caller's thread before the launch, so a second tap
        // during an apply returns at once.
        if (_applying.value == true) return
        _applying.value = true
        viewModelScope.launch {
            // A null uri fails without any IO work, because && short-circuits.
            val done = uri != null && withContext(Dispatchers.IO) {
                try {
                    val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    bitmap != null && setAsWallpaper(context, bitmap, which)
                } catch (e: Exception) {
                    false
                }
            }
            _applying.value = false
            if (done) {
                // With which null, the reported value is FLAG_SYSTEM and FLAG_LOCK OR-ed together,
                // matching the both-screens default.
                _applySuccess.value = Event(which ?: (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK))
            } else {
                _applyFailed.value = Event(Unit)
            }
        }
    }
}
