/*
 * Tests the pack detail variant that super_detail 1 selects, using a shadow wallpaper manager that
 * records the bitmaps set on the home and lock screens. image writes solid-color PNG files into
 * the app's files directory and returns paths used as the wallpapers' imageUrl. Each test resets
 * the recorder, builds a pack, opens ThemePackDetailActivity1 and polls the wallpaper view model,
 * and the @After hook clears the switch. One test applies everything and checks both screens and
 * the try-out launch. The other uses a file that does not exist and checks that nothing was set.
 */
package com.bralerix.ui.themes.group

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.data.model.pack.WallContent
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.testing.RecordingWallpaperManager
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity1
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailViewModel1
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.kika.kikaguide.moduleBussiness.Lock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A free pack's wallpapers are unlocked by its own lock rule and "apply all" sets both screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemePackApplyTest {

    /**
     * Writes a 40 by 80 bitmap filled with color as a PNG at quality 100 and returns its path.
     * Pixel (3, 3) of the bitmap that is later set is compared with this color.
     */
    private fun image(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    private fun waitFor(done: () -> Boolean) {
        // Twenty seconds here, twice the other tests. Each pass runs all queued main-looper work
        // with idle rather than moving the clock by a fixed step.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @After
    fun resetSwitch() = RemoteConfigHelper.update(mapOf("super_detail" to ""))

    @Test
    fun applyAllSetsTheFreePacksHomeAndLockWallpapersThenOpensTheTryout() {
        RecordingWallpaperManager.reset()
        // super_detail 1 makes newIntent target ThemePackDetailActivity1, the variant both tests
        // drive.
        RemoteConfigHelper.update(mapOf("super_detail" to "1"))
        val pack = ThemePackItem(
            title = "Meadow", key = "meadow", thumbUrl = null, content = null,
            wallContent = WallContent(key = "meadow_home", imageUrl = image("home.png", Color.GREEN)),
            lockContent = WallContent(key = "meadow_lock", imageUrl = image("lock.png", Color.BLUE)),
            themeContent = null, fontContent = null, author = null, lock = Lock(0), previews = null
        )
        val intent = ThemePackDetailActivity.newIntent(RuntimeEnvironment.getApplication(), pack)
        val activity = Robolectric.buildActivity(ThemePackDetailActivity1::class.java, intent).setup().get()
        val wallpaper = ViewModelProvider(activity)[ThemePackWallpaperDetailViewModel1::class.java]
        // A size of 2 means both WallContent entries, home and lock, were loaded.
        waitFor { wallpaper.wallpaper.value?.size == 2 }
        assertTrue(wallpaper.isUnlockState())

        // The quick-set button opens the panel; with every part unlocked it offers "apply all".
        activity.findViewById<View>(R.id.rlQuickSet)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.tvApply)?.isShown == true }
        activity.findViewById<View>(R.id.tvApply)!!.performClick()
        // The activity finishing marks the end of "apply all", after which the recorder should
        // hold both bitmaps.
        waitFor { activity.isFinishing }

        assertEquals(Color.GREEN, RecordingWallpaperManager.system!!.getPixel(3, 3))
        assertEquals(Color.BLUE, RecordingWallpaperManager.lock!!.getPixel(3, 3))
        assertEquals(9, wallpaper.unlockState.value)
        val tryout = shadowOf(activity).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
    }

    @Test
    fun aHomeWallpaperWhoseImageCannotBeLoadedIsNotReportedAsApplied() {
        RecordingWallpaperManager.reset()
        RemoteConfigHelper.update(mapOf("super_detail" to "1"))
        // This path is never written, so loading the home wallpaper's image cannot succeed.
        val missing = File(RuntimeEnvironment.getApplication().filesDir, "missing.png").path
        val pack = ThemePackItem(
            title = "Dusk", key = "dusk", thumbUrl = null, content = null,
            wallContent = WallContent(key = "dusk_home", imageUrl = missing), lockContent = null,
            themeContent = null, fontContent = null, author = null, lock = Lock(0), previews = null
        )
        val intent = ThemePackDetailActivity.newIntent(RuntimeEnvironment.getApplication(), pack)
        val activity = Robolectric.buildActivity(ThemePackDetailActivity1::class.java, intent).setup().get()
        val wallpaper = ViewModelProvider(activity)[ThemePackWallpaperDetailViewModel1::class.java]
        waitFor { wallpaper.wallpaper.value?.size == 1 }

        // applyResource is called on the view model directly, without going through the quick-set
        // panel.
        wallpaper.applyResource()
        waitFor { wallpaper.unlockState.value != 8 }

        // Nothing was set, so the page goes back to its apply button instead of "applied".
        assertNull(RecordingWallpaperManager.system)
        assertEquals(3, wallpaper.unlockState.value)
    }
}
