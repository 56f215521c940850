/*
 * Fetches the background of a BoxElements by passing its bgUrl and the context to the imported
 * download extension.
 */
package app.wallpaper.download

import android.content.Context
import com.kk.wallpaper.pack.download
import com.tallatro.jbox2d.BoxElements
import java.io.File

class BackgroundDownloader(
    private val boxElements: BoxElements,
    private val context: Context
) {
    suspend fun downloadBackground(): File? {
        return boxElements.bgUrl.download(context)
    }
}
