/*
 * Stores two solid-colour layers as the parallax setting and checks that the wallpaper engine
 * decodes them in stored order, with their offsets. ParallaxWallpaperSettings.setParallaxImage
 * saves the Parallax, and onCreateEngine creates a ParallaxEngine. reload returns the job that
 * loads the layers, and the test polls that job until it completes.
 */
package com.kk.parallax.wallpaper

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.kk.parallax3d.model.Element
import com.kk.parallax3d.model.Parallax
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ParallaxWallpaperServiceTest {

    @Test
    fun engineDecodesTheStoredLayersInOrder() {
        val service = Robolectric.buildService(ParallaxWallpaperService::class.java).create().get()
        val colors = listOf(Color.RED, Color.YELLOW)
        // One 30 by 30 PNG per colour, named by index so the files follow the list order.
        val files = colors.mapIndexed { i, color ->
            File(service.filesDir, "layer$i.png").also { f ->
                f.outputStream().use {
                    Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
        // The second element has offsets 20 and 10, and the first has none.
        ParallaxWallpaperSettings.setParallaxImage(service, Parallax(Color.BLACK, listOf(Element(files[0].path, 0f, 0f), Element(files[1].path, 20f, 10f))))
        val engine = service.onCreateEngine() as ParallaxWallpaperService.ParallaxEngine
        val job = engine.reload()!!
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Layer i holds element i's bitmap: red, then yellow.
        assertEquals(colors, engine.layers.map { it.bitmap.getPixel(1, 1) })
        // tx is the second layer's first offset, 20.
        assertEquals(20f, engine.layers[1].tx)
    }
}
