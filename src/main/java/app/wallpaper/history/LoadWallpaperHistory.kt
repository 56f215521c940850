/*
 * Reads the wallpaper list from the JSON history file. An empty list comes back when the file is
 * missing or empty, or when reading or parsing throws an Exception.
 */
package app.wallpaper.history

import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource

@Suppress("BlockingMethodInNonBlockingContext")
class LoadWallpaperHistory {

    suspend operator fun invoke(): List<Wallpaper> {
        try {
            val historyFile = WallpapersLocalDataSource.historyFile()
            if (!historyFile.exists()) return emptyList()
            val historyJson = historyFile.readText()
            // Gson returns null for empty text, and reading wallpapers from that null would throw,
            // so empty content is handled here first.
            return if (historyJson.isNotEmpty()) {
                return WallpapersLocalDataSource.gson
                    .fromJson<History>(historyJson, History::class.java)
                    .wallpapers
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            return emptyList()
        }
    }
}
