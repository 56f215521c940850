/*
 * Persists the given wallpaper through the local data source, then posts true on the
 * saved-wallpaper changed event; the post is skipped if saving throws.
 */
package app.wallpaper.history

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource

@Suppress("BlockingMethodInNonBlockingContext")
class SaveWallpaperTask(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {
        WallpapersLocalDataSource.saveWallpaper(wallpaper)
        WallpapersLocalDataSource.savedWallpaperChangedEvent.postValue(true)
    }
}
