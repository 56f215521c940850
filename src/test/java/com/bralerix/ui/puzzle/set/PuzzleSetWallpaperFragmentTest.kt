/*
 * Replaces the system wallpaper manager with RecordingWallpaperManager through Robolectric's
 * shadows setting, writes a magenta 50 by 100 PNG to the cache and shows
 * PuzzleSetWallpaperFragment for its file URI. Clicking the both-screens option must report the
 * "both" target through a fragment result and leave the magenta image as both the system and the
 * lock wallpaper.
 */
package com.bralerix.ui.puzzle.set

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.plugin.R
import com.bralerix.testing.RecordingWallpaperManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class PuzzleSetWallpaperFragmentTest {

    @Test
    fun madePuzzleImageIsSetOnBothScreens() {
        // The recorded wallpapers are read back through the class itself, so they are cleared
        // first to keep an earlier test's images from satisfying the checks.
        RecordingWallpaperManager.reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "puzzle.png")
        file.outputStream().use {
            Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        var result: Bundle? = null
        // Registered before the dialog is shown, with the already resumed activity as owner, so
        // the result is delivered as soon as it is set.
        activity.supportFragmentManager.setFragmentResultListener(PuzzleSetWallpaperFragment.KEY_WALLPAPER_SET, activity) { _, b -> result = b }
        PuzzleSetWallpaperFragment.newInstance(Uri.fromFile(file)).show(activity.supportFragmentManager, "SetWallpaper")
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SetWallpaper") as PuzzleSetWallpaperFragment
        fragment.dialog!!.findViewById<View>(R.id.setAsBothTV)!!.performClick()

        val end = System.currentTimeMillis() + 30_000
        // The result arrives asynchronously, so the loop sleeps and idles the main looper until it
        // appears or 30 seconds pass.
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("both", result!!.getString(PuzzleSetWallpaperFragment.KEY_TARGET))
        assertEquals(Color.MAGENTA, RecordingWallpaperManager.system!!.getPixel(2, 2))
        assertEquals(Color.MAGENTA, RecordingWallpaperManager.lock!!.getPixel(2, 2))
    }
}
