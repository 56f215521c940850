/*
 * Checks that a theme pack's wallpaper follows the pack's lock through
 * ThemePackWallpaperDetailViewModel. It also checks that ThemePackUnlockAdapter reports a locked
 * item only while that view model is still locked. Each test builds the view model on the
 * Robolectric application and attaches a pack. It then idles the main looper, because the state is
 * published through posted work. After each state change the panel gets a new item from
 * getUnlockPopItem and is asked again for its locked item.
 */
package com.bralerix.ui.themes.group

import android.os.Looper
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.data.model.pack.WallContent
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.themes.group.unlock.ThemePackUnlockAdapter
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailViewModel
import com.kika.kikaguide.moduleBussiness.Lock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemePackWallpaperUnlockTest {

    /**
     * Builds a pack with only a wallpaper part, keyed "dunes_home"; only lockType varies, and the
     * tests show that 1 starts locked and 0 starts unlocked.
     */
    private fun pack(lockType: Int) = ThemePackItem(
        title = "Dunes", key = "dunes", thumbUrl = null, content = null,
        wallContent = WallContent(key = "dunes_home"), lockContent = null, themeContent = null,
        fontContent = null, author = null, lock = Lock(lockType), previews = null
    )

    @Test
    fun aLockedWallpaperStaysLockedUntilTheRewardUnlocksIt() {
        val viewModel = ThemePackWallpaperDetailViewModel(RuntimeEnvironment.getApplication())
        viewModel.attach(pack(1))
        // attach delivers its state through the main looper, so the looper must be drained before
        // unlockState is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, viewModel.unlockState.value)

        // Waiting for a reward ad that never fills leaves it locked, and the unlock panel offers it.
        viewModel.setWaitAdState()
        assertFalse(viewModel.isUnlockState())
        val panel = ThemePackUnlockAdapter()
        // The item built while the model is locked is the one getLockedItem returns, and it is
        // typed with the wallpaper resource name.
        panel.list = listOf(viewModel.getUnlockPopItem(ResType.WALLPAPER.typeName))
        assertEquals(ResType.WALLPAPER.typeName, panel.getLockedItem()?.type)

        // The earned reward is what unlocks it.
        viewModel.unlock()
        // unlock also completes through posted work, so the looper is idled again before the state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isUnlockState())
        // The panel is refilled from the now unlocked view model, so getLockedItem finds nothing
        // and returns null.
        panel.list = listOf(viewModel.getUnlockPopItem(ResType.WALLPAPER.typeName))
        assertNull(panel.getLockedItem())
    }

    @Test
    fun aFreeWallpaperIsUnlockedFromTheStart() {
        val viewModel = ThemePackWallpaperDetailViewModel(RuntimeEnvironment.getApplication())
        viewModel.attach(pack(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isUnlockState())
    }
}
