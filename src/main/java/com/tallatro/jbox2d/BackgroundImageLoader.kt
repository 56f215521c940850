/*
 * Fetches the background image at the elements' bgUrl through the provider's suspending
 * decodeImage, passing false as the last flag where element loaders pass true.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable

internal class BackgroundImageLoader(
    private val provider: OnlineElementsProvider,
    private val context: Context,
    private val elements: BoxElements
) {

    suspend fun load(): Drawable {
        return provider.decodeImage(
            context,
            elements.bgUrl, Int.MIN_VALUE, Int.MIN_VALUE, false
        )
    }
}
