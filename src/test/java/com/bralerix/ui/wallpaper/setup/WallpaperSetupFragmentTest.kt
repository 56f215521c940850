/*
 * Shows WallpaperSetupFragment as a dialog over a bare AppCompatActivity and chooses the home
 * screen target for a green picture stored on disk. The fragment reports its outcome as the
 * fragment result KEY_WALLPAPER_SET. The test captures that result and polls for it, since the
 * result is what marks the end of setting. Afterwards RecordingWallpaperManager holds only the
 * system bitmap, and LoadWallpaperHistory returns the wallpaper by its key.
 */
package com.bralerix.ui.wallpaper.setup

import android.graphics.Bitmap
import app.wallpaper.history.LoadWallpaperHistory
import kotlinx.coroutines.runBlocking
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.plugin.R
import com.bralerix.testing.RecordingWallpaperManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class WallpaperSetupFragmentTest {

    @Test
    fun setAsHomeScreenSetsTheWallpaperImageAndKeepsItInHistory() {
        // Clears bitmaps recorded by earlier tests, because they are read statically below.
        RecordingWallpaperManager.reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val file = File(activity.filesDir, "green.png")
        file.outputStream().use {
            Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The content image URL and the thumbnail are both the file path, so the picture loads
        // from disk.
        val wallpaper = Wallpaper("w1", "Green", 0, WallpaperResContent(imageUrl = file.path), file.path, null, null, State())
        var result: Bundle? = null
        // The listener is bound to the activity's lifecycle and keeps the bundle delivered under
        // KEY_WALLPAPER_SET.
        activity.supportFragmentManager.setFragmentResultListener(WallpaperSetupFragment.KEY_WALLPAPER_SET, activity) { _, bundle ->
            result = bundle
        }
        WallpaperSetupFragment.newInstance(wallpaper, "test").show(activity.supportFragmentManager, "set_as")
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("set_as") as WallpaperSetupFragment
        // setAsWallpaperTV picks the home target only.
        fragment.dialog!!.findViewById<View>(R.id.setAsWallpaperTV)!!.performClick()

        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds; it sleeps first so background work can post its result, and
        // the idle then delivers it.
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // KEY_TARGET names the chosen target, which is "wallpaper" for the home screen.
        assertEquals("wallpaper", result!!.getString(WallpaperSetupFragment.KEY_TARGET))
        val set = RecordingWallpaperManager.system
        assertNotNull(set)
        assertEquals(Color.GREEN, set!!.getPixel(3, 3))
        // The lock screen stays untouched for this choice.
        assertNull(RecordingWallpaperManager.lock)
        // LoadWallpaperHistory is invoked as a suspend function, so runBlocking waits for the
        // list, which holds only "w1".
        assertEquals(listOf("w1"), runBlocking { LoadWallpaperHistory()() }.map { it.key })
    }
}
