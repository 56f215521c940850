/*
 * Decodes a single element's image from its url through the provider's suspending decodeImage,
 * with the last flag set to true.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable

internal class ElementImageDecoder(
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
