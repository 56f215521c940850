/*
 * Decodes a layer image to a Bitmap with Glide on the IO dispatcher, and wraps that as a suspend
 * function per Element. The loader only stores onLoaded; the wallpaper service passes a callback
 * that stores the decoded layers and redraws.
 */
package com.kk.parallax3d.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.Element
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes parallax layer images (downloaded files or urls); [onLoaded] gets the decoded layers. */
class ImageLoader(private val context: Context, val onLoaded: (List<BitmapElement>) -> Unit) {

    /** Null when the image cannot be decoded. */
    suspend fun load(url: String): Bitmap? = withContext(Dispatchers.IO) {
        // The blocking get() waits until Glide has the full bitmap, which is why the work runs on
        // IO.
        try {
            Glide.with(context).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            // Any load or decode error, including a bad url, becomes null instead of an exception.
            null
        }
    }
}

/** The async block that decodes one layer's image. */
internal class HideAnimationTask(
    private val imageLoader: ImageLoader,
    private val element: Element
) : suspend (CoroutineScope) -> Bitmap? {
    /**
     * Ignores the scope and returns the loader's result for the element's url, which is null on
     * failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = imageLoader.load(element.url)
}
