/*
 * Loads the background and every element image concurrently within one coroutineScope, waits for
 * them all, and hands the background plus a list of DrawableElements (drawable, density, circle
 * flag) to the provider's listener. If any decode throws, the scope cancels the other jobs and
 * load rethrows, so the listener is not called.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class BoxElementsLoader(
    private val elements: BoxElements,
    private val provider: OnlineElementsProvider,
    private val context: Context
) {
    suspend fun load() = coroutineScope {
        val background = async {
            val background = BackgroundImageLoader(provider, context, elements)
            background.load()
        }

        // Equal elements keep only the last job here, yielding one entry.
        val deferredMap = ArrayMap<Element, Deferred<Drawable>>()
        elements.elements.forEach {
            deferredMap[it] = async {
                val deferred = ElementImageDecoder(provider, context, it)
                deferred.load()
            }
        }

        val bgDrawable = background.await()
        val drawableElements = deferredMap.map {
            val drawable = it.value.await()
            val element = it.key
            // shape 1 is treated as a circle
            DrawableElement(drawable, element.density, element.shape == 1)
        }
        provider.boxElementsListener?.onResourceReady(bgDrawable, drawableElements)
    }
}
