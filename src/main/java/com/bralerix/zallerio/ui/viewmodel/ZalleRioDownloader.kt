/*
 * Simulates a font download by stepping progress through three timed random increments, then marks
 * the item added, registers it with CoolFontsManager and switches the status to APPLY.
 */
package com.bralerix.zallerio.ui.viewmodel

import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.ZalleRioStatus
import kotlinx.coroutines.delay

internal suspend fun ZalleRioLetterViewModel.downloadZalleRio(item: ZalleRioResouce) {
    _zalleRioStatus.value = ZalleRioStatus.DOWNLOADING
    var progress = 0
    repeat(3) {
        delay(DELAY_MILLIS)
        // Each step adds 0 to 33, so progress peaks at 99 before the final 100.
        progress = (progress..progress + 33).random()
        _downloadingProgress.value = progress
    }
    _downloadingProgress.value = 100
    item.isAdded = true
    CoolFontsManager.getInstance().addZalleRio(item)
    _zalleRioStatus.value = ZalleRioStatus.APPLY
}
private const val DELAY_MILLIS = 600L
