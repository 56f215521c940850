/*
 * Downloads one parallax Element's url through the imported download extension, giving the local
 * file or null.
 */
package app.wallpaper.download

import android.content.Context
import com.kk.parallax3d.model.Element
import com.kk.wallpaper.pack.download
import java.io.File

class ParallaxElementDownloader(
    private val element: Element,
    private val context: Context
) {
    suspend fun downloadImage(): File? {
        return element.url.download(context)
    }
}
