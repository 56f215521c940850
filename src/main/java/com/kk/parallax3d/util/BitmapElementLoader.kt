/*
 * Loads a bitmap for every element at once, then hands the positioned bitmaps to the image
 * loader's onLoaded callback in the same order as the element list.
 */
package com.kk.parallax3d.util

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.Element
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class BitmapElementLoader(
    private val elementList: List<Element>,
    private val imageLoader: ImageLoader
) {

    suspend fun load(scope: CoroutineScope) {
        val bitmapMap = ArrayMap<String, Deferred<Bitmap?>>()
        // Every request is started before any is awaited, so the loads run in parallel; elements
        // that share a url overwrite each other's map entry and all read the last-started result.
        for (item in elementList) {
            val elementBitmap = scope.async(block = HideAnimationTask(imageLoader,
                item))
            bitmapMap[item.url] = elementBitmap
        }

        val bitmapElements = ArrayList<BitmapElement>()
        for (item in elementList) {
            val elementBitmap = bitmapMap[item.url] ?: throw CancellationException()
            // A missing or null bitmap throws CancellationException, which ends the whole load
            // without calling onLoaded.
            val bitmap = elementBitmap.await() ?: throw CancellationException()
            bitmapElements.add(BitmapElement(bitmap, item.tx, item.ty))
        }
        imageLoader.onLoaded.invoke(bitmapElements)
    }
}
