/*
 * Builds the text only when invoked; any kind other than 1 reads as a saved wallpaper, followed by
 * the wallpaper's key.
 */
package app.wallpaper.history

import com.bralerix.data.model.wallpaper.Wallpaper

/** Log text for a wallpaper written to the history ([kind] 1) or to the saved list. */
class WallpaperAddedLogMessage(private val wallpaper: Wallpaper, private val kind: Int) : () -> String {
    override fun invoke(): String =
        (if (kind == 1) "history added: " else "wallpaper saved: ") + wallpaper.key
}
