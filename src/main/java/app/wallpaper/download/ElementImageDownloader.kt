/*
 * Downloads one Element's url through the imported download extension, giving the local file or
 * null.
 */
package app.wallpaper.download

import android.content.Context
import com.kk.wallpaper.pack.download
import com.tallatro.jbox2d.Element
import java.io.File

class ElementImageDownloader(
    private val element: Element,
    private val context: Context
) {
    suspend fun downloadImage(): File? {
        return element.url.download(context)
    }
}
