/*
 * Overwrites the JSON history file with exactly the given list, creating the file first if needed,
 * then logs the list. Nothing already in the file is read or merged, and any Exception is logged
 * rather than rethrown.
 */
package app.wallpaper.history

import singular.callbacks.ErrorReportFunction
import com.common.util.createFileIfNecessary
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.WallpaperListSupplier
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.plugin.utils.Log

class SaveHistoryTask(private val wallpapers: List<Wallpaper>) {

    suspend operator fun invoke() {
        try {
            val historyFile = WallpapersLocalDataSource.historyFile()
            createFileIfNecessary(historyFile)
            // An empty list writes a history with no wallpapers, which clears any earlier entries.
            val history = History(wallpapers)
            val historyJson = WallpapersLocalDataSource.gson.toJson(history)
            historyFile.writeText(historyJson)
            Log.d(WallpaperListSupplier(wallpapers, 1))
        } catch (e: Exception) {
            Log.e(ErrorReportFunction(e, 2))
        }
    }
}
