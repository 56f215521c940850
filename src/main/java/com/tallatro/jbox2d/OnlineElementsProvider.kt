/*
 * load and loadElements hand the work to BoxElementsLoader and ElementsDrawableLoader, passing
 * this provider so they can reach decodeImage and boxElementsListener. The elements set is fixed
 * per provider, so a new set needs a new provider.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Supplies the drawables of a gravity wallpaper: decodes the background and element images
 * (downloaded files or urls) and hands them to [boxElementsListener] through the package loaders.
 */
class OnlineElementsProvider(private val context: Context, private val elements: BoxElements) {

    interface BoxElementsListener {
        fun onResourceReady(background: Drawable, elements: List<DrawableElement>)

        fun onResourceElements(elements: List<DrawableElement>)
    }

    var boxElementsListener: BoxElementsListener? = null

    /** Loads the background and every element, then calls onResourceReady. */
    suspend fun load() = BoxElementsLoader(elements, this, context).load()

    /** Loads only the given elements, then calls onResourceElements. */
    suspend fun loadElements(list: List<Element>) = ElementsDrawableLoader(list, this, context).load()

    /**
     * Decodes [url] at [width] x [height] (Int.MIN_VALUE keeps the image's own size). A background
     * without an image falls back to the background colour; an element without one is an error.
     */
    suspend fun decodeImage(context: Context, url: String, width: Int, height: Int, isElement: Boolean): Drawable {
        // An empty address is the only case that skips decoding. A background then uses bgColor,
        // or black when there is none.
        if (url.isEmpty()) {
            if (isElement) throw IllegalArgumentException("element without image")
            return ColorDrawable(elements.bgColor ?: Color.BLACK)
        }
        // Glide's get() blocks until the image is ready, so it runs on the IO dispatcher. A failed
        // load reaches the caller as an exception.
        return withContext(Dispatchers.IO) {
            Glide.with(context).asDrawable().load(url).submit(width, height).get()
        }
    }
}
