/*
 * Rewrites a BoxElements so that its background and element images point at downloaded local
 * files. Every download starts as an async job in one coroutineScope before any is awaited, so the
 * downloads run at the same time. If any job throws, the other jobs are cancelled and load
 * rethrows the exception.
 */
package app.wallpaper.download

import android.content.Context
import android.net.Uri
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.Element
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class BoxElementsLoader(
    private val boxElements: BoxElements,
    private val context: Context
) {
    suspend fun load(): BoxElements{
        return coroutineScope {
            val bgJob = async { BackgroundDownloader(boxElements, context).downloadBackground() }
            val imageJobs = boxElements.elements.map { element ->
                async { app.wallpaper.download.ElementImageDownloader(element, context).downloadImage() }
            }
            val bgFile = bgJob.await()
            // A missing background file gives an empty bgUrl, not null.
            val bgUrl = bgFile?.toString() ?: ""
            // Elements whose image failed to download are left out
            val elements = boxElements.elements.mapIndexedNotNull { index, element ->
                val imagePath = imageJobs[index].await()
                // Elements get a file URI, while bgUrl stays a plain file path.
                imagePath?.let { Element(Uri.fromFile(it).toString(), element.density,element.shape) }
            }
            BoxElements(
                bgColor = boxElements.bgColor,
                bgUrl = bgUrl,
                elements = elements)
        }
    }
}
