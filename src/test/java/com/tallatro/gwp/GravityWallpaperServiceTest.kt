/*
 * One Robolectric test writes two 48 by 48 solid-colour PNGs into the service's files folder. It
 * stores them with a blue background as the preview box elements and flushes that setting with a
 * change notice. It then creates an engine, reloads it and waits for the returned job. Finally it
 * checks that a world with two bodies exists and that thirty engine steps raise every body's y
 * position.
 */
package com.tallatro.gwp

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GravityWallpaperServiceTest {

    @Test
    fun engineLoadsAppliedElementsAndTheyFall() {
        val service = Robolectric.buildService(GravityWallpaperService::class.java).create().get()
        val files = listOf(Color.RED, Color.GREEN).mapIndexed { i, color ->
            File(service.filesDir, "element$i.png").also { f ->
                f.outputStream().use {
                    Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
        // Both elements point at the PNG paths written just above, so the reload has real image
        // files to decode.
        GravityWallpaperSettings.setPreviewBoxElements(
            BoxElements(Color.BLUE, "", listOf(Element(files[0].path, 1f, 1), Element(files[1].path, 2f, 0)))
        )
        GravityWallpaperSettings.flushAndNotifyBoxElementsChange(service)

        val engine = service.onCreateEngine() as GravityWallpaperService.GravityEngine
        val job = engine.reload()!!
        // Polling stops after 30 seconds of wall time; if the job is still running by then, the
        // asserts below report what was loaded.
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            // The main looper is idled between polls so any work the reload posts to the main
            // thread can run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(engine.world)
        assertEquals(2, engine.bodies.size)
        // Starting y values are taken before stepping, index by index, so each body is compared
        // only with itself.
        val startY = engine.bodies.map { it.first.position.y }
        repeat(30) { engine.step() }
        engine.bodies.forEachIndexed { i, (body, _) -> assertTrue(body.position.y > startY[i]) }
    }
}
