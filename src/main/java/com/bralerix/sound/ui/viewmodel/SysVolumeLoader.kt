/*
 * Copies the view model's sound volume into its current system volume LiveData.
 */
package com.bralerix.sound.ui.viewmodel

class SysVolumeLoader(private val viewModel: KeyboardSoundTryViewModel) {
    suspend fun load() {
        val volume = viewModel.getSoundVolume()
        viewModel._currentSysVolume.value = volume
    }
}
