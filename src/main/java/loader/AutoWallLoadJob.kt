/*
 * A coroutine block written as a class: invoking it with a scope suspends until the view model's
 * load finishes.
 */
package loader

import app.selledor.load as loadAutoWallpaper
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import kotlinx.coroutines.CoroutineScope

/** The launch block of AutoWallpaperViewModel.load(): fetches the wallpaper and its images. */
class AutoWallLoadJob(
    private val viewModel: AutoWallpaperViewModel,
    @Suppress("unused") private val unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Calls the imported load extension, which is renamed on import.
        viewModel.loadAutoWallpaper()
    }
}
