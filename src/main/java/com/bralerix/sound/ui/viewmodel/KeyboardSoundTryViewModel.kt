/*
 * Reads and sets the system music-stream volume for a keyboard sound preview screen. On creation,
 * the view model reads the current level on the IO dispatcher and publishes it to currentSysVolume
 * as a fraction of the stream maximum. setKeyboardSoundVolume takes such a fraction back and turns
 * it into a stream index. Both directions scale by the same getStreamMaxVolume value, so apart
 * from the 0.2 floor on reads, a fraction read and written back lands near the same index.
 */
package com.bralerix.sound.ui.viewmodel

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.application.ApplicationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class KeyboardSoundTryViewModel : ViewModel() {

    internal val _currentSysVolume = MutableLiveData<Float>()
    val currentSysVolume: LiveData<Float> = _currentSysVolume

    init {
        // viewModelScope runs this on the main dispatcher, so assigning value directly is allowed;
        // only the AudioManager calls inside getSoundVolume move to IO.
        viewModelScope.launch {
            _currentSysVolume.value = getSoundVolume()
        }
    }

    internal suspend fun getSoundVolume(): Float = withContext(Dispatchers.IO) {
        val audioManager = ApplicationHelper.getInstance().context
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The divisor is the real stream maximum, as in the setter, and the floor keeps the result
        // at least 0.2; for example volume 3 of 7 gives 3/7 ≈ 0.43, while volume 0 gives 0.2.
        max(currentVolume / maxVolume.toFloat(), 0.2f)
    }

    fun setKeyboardSoundVolume(fraction: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            val audioManager = ApplicationHelper.getInstance().context
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // The product is truncated toward zero, e.g. fraction 0.5 with a maximum of 15 gives
            // index 7. Flags 0 means no system volume panel is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (fraction * maxVolume).toInt(), 0)
        }
    }
}
