/*
 * Replaces each parallax element's remote url with the path of its downloaded file and keeps
 * bgColor. Every download starts in one coroutineScope before any is awaited. Pairing results by
 * index works because imageJobs is built from parallax.elements in the same order.
 */
package app.wallpaper.download

import android.content.Context
import com.kk.parallax3d.model.Element
import com.kk.parallax3d.model.Parallax
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ParallaxLoader(
    private val parallax: Parallax,
    private val context: Context
) {
    suspend fun load(): Parallax {
        return coroutineScope {
            val imageJobs = parallax.elements.map { element ->
                async { ParallaxElementDownloader(element, context).downloadImage() }
            }
            // Elements whose image failed to download are left out
            val elements = parallax.elements.mapIndexedNotNull { index, element ->
                val imagePath = imageJobs[index].await()
                // Keeps tx and ty; the url becomes a plain file path, not a file URI.
                imagePath?.let { Element(it.toString(), element.tx,element.ty) }
            }
            Parallax(
                bgColor = parallax.bgColor,
                elements = elements)
        }
    }
}
