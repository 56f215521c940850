/*
 * Simulates a download on behalf of the view model. It first records the current sound as bought,
 * switches the view model to the downloading state, then raises progress in three timed steps
 * before marking completion.
 */
package com.bralerix.sound.ui.viewmodel

import kotlinx.coroutines.delay

class SoundDownloader(private val viewModel: SoundDetailViewModel) {
    suspend fun download() {
        val currentPkg = viewModel.getSoundPrimaryKey()
        if (currentPkg != null) {
            viewModel.writeBoughtSounds(currentPkg)
        }
        viewModel.mState = viewModel.FLOW_DOWNLOADING
        viewModel.setActionStatus()
        var progress = 0
        repeat(3) {
            delay(600L)
            progress = (progress..progress + 33).random()
            viewModel._downloadingProgress.value = progress
        }
        viewModel._downloadingProgress.value = 100
        viewModel.onDownloadComplete()
    }
}
