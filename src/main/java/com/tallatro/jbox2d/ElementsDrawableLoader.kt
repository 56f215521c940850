/*
 * Decodes a list of element images in parallel inside one coroutineScope, then awaits each and
 * reports the resulting DrawableElements, without any background, through the listener's
 * onResourceElements. A failed decode cancels the remaining jobs and propagates out of load.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class ElementsDrawableLoader(
    private val elements: List<Element>,
    private val provider: OnlineElementsProvider,
    private val context: Context
) {

    suspend fun load() {
        return coroutineScope {
            // Equal elements keep only the last job here, and the reported list follows the map's
            // iteration order rather than the input order.
            val deferredMap = ArrayMap<Element, Deferred<Drawable>>()
            elements.forEach {
                deferredMap[it] = async {
                    val deferred = ElementImageLoader(provider, context, it)
                    deferred.load()
                }
            }
            val drawableElements = deferredMap.map {
                val drawable = it.value.await()
                val element = it.key
                // shape 1 is treated as a circle
                DrawableElement(drawable, element.density, element.shape == 1)
            }
            provider.boxElementsListener?.onResourceElements(drawableElements)
        }
    }
}
