/*
 * Suspends while the provider decodes one element's image from element.url, passing true as the
 * final flag, unlike the background loader.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable

internal class ElementImageLoader(
    private val provider: OnlineElementsProvider,
    private val context: Context,
    private val element: Element
) {

    suspend fun load(): Drawable {
        return provider.decodeImage(
            context,
            element.url, Int.MIN_VALUE, Int.MIN_VALUE, true
        )
    }
}
