/*
 * Moves one wallpaper to the front of the JSON history file. The file is created if absent, then
 * read and parsed with the shared Gson instance. Earlier matching entries are removed, the
 * wallpaper is inserted at index 0, and the whole list is written back. Any Exception along the
 * way is logged rather than rethrown.
 */
package app.wallpaper.history

import singular.callbacks.ErrorReportFunction
import com.common.util.createFileIfNecessary
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.main.my.wallpaper.WallpaperMatcher

@Suppress("BlockingMethodInNonBlockingContext")
class AddWallpaperToHistory(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {
        try {
            val historyFile = WallpapersLocalDataSource.historyFile()
            createFileIfNecessary(historyFile)
            val historyJson = historyFile.readText()
            // A freshly created, empty file makes Gson return null, so an empty History is used in
            // that case.
            val history =
                WallpapersLocalDataSource.gson.fromJson(historyJson, History::class.java) ?: History(
                    mutableListOf()
                )
            // Drop any earlier entry for this wallpaper so it moves to the front
            history.wallpapers.removeAll(WallpaperMatcher(wallpaper, 4))
            history.wallpapers.add(0, wallpaper)
            val updatedHistoryJson = WallpapersLocalDataSource.gson.toJson(history)
            // writeText replaces the file's entire content with the re-serialized list.
            historyFile.writeText(updatedHistoryJson)
            Log.d(WallpaperAddedLogMessage(wallpaper, 1))
        } catch (e: Exception) {
            Log.e(ErrorReportFunction(e, 1))
        }
    }
}
