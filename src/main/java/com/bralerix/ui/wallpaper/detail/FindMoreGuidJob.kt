/*
 * After waiting 2000 ms, posts Event(true) to the find-more guid status.
 */
package com.bralerix.ui.wallpaper.detail

import com.tallatro.util.Event
import kotlinx.coroutines.delay

suspend fun FindMoreGuidJob(model: WallpaperPreviewGuidViewModel) {
    delay(2000)
    model._showFindMoreGuidStatus.value = Event(true)
}
