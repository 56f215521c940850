package com.bralerix.ui.themes.group.detail

import android.graphics.drawable.Drawable
import com.bralerix.ui.tryout.loadThemePackZalleRioBackground

/**
 * CoolFont字体背景提取任务
 */
class ZalleRioBackgroundTask(
    private val drawable: Drawable,
    private val viewModel: ThemePackDetailViewModel
) {
    suspend fun run() {
        // Any exception from loading or converting the background leaves _zalleRioBg at its
        // previous value.
        try {
            viewModel._zalleRioBg.value = loadThemePackZalleRioBackground(drawable)
        } catch (ignore: Exception) {
            return
        }
    }
}
