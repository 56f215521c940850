/*
 * Checks the save screen's unlock rules against ThemeManager's stored custom themes. A locked
 * background with no reward saves nothing, a part save drops locked parts not yet unlocked, and a
 * part unlocked later is kept in a full save. A free theme keeps its button and sound through
 * save, apply and restore. madeTheme builds each input from the default theme plus a red button
 * style written under filesDir and a named sound. DiyUnlockSharedViewModel, taken from the save
 * activity, is the state the tests read and set through setItemUnlockResult.
 */
package com.quaberia.diy.theme.complete

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.ThemeSettingUtil
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import com.kika.kikaguide.moduleBussiness.Lock
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.kk.subscribe.ui.Subscribe
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.create.model.DiyThemeLockGroup
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The save screen of the new creator: a locked part is unlocked only by a watched rewarded ad. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyThemeCompleteActivityTest {

    @After
    fun forgetSavedThemes() { // the manager and its file outlive a test
        waitFor { !ThemeManager.getInstance().isScanningTheme() } // a save's rescan ending later would list its theme again
        ThemeManager.getInstance().setCustomThemes(emptyList())
        ThemeManager.getInstance().saveAllCustomTheme()
    }

    @Test
    fun lockedPictureIsNotSavedWithoutTheReward() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(Subscribe.isSubscribed())
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val made = DiyCompleteTheme().apply {
            theme = CustomTheme2.createDefaultTheme()
            track = TrackSpec(pageName = "test")
            imageBitmap = picture
            lockGroup = DiyThemeLockGroup(bgLock = Lock.VIDEO) // a picked picture
        }
        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java,
            DiyThemeCompleteActivity.newIntent(app, made)).setup().get()
        val unlock = ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java]
        // Type 0 is the starting state for a theme with a locked part, the state that shows the
        // unlock label checked next.
        assertEquals(0, unlock.themeStateEvent.value!!.type)
        assertEquals(app.getString(R.string.unlock), save.binding.btnAction.text.toString())

        save.binding.btnAction.performClick() // the unlock sheet
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = save.supportFragmentManager.fragments.filterIsInstance<DiyUnlockDialogFragment>().single()
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerList)!!
        // The sheet has one row because only the background carries a lock.
        assertEquals(1, items.adapter!!.itemCount)
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnUnlockAd)!!.performClick()
        // Runs 15 seconds of scheduled main-looper work, so the asserts below see the state the
        // unlock attempt leaves and not a state in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)) // no rewarded ad fills

        assertFalse(unlock.hasCanSaveTheme())
        assertTrue(unlock.unlockedArrays.isEmpty())
        assertEquals(0, unlock.themeStateEvent.value!!.type)
        // The manager's list is still empty, which shows that no save ran without the reward.
        assertTrue(ThemeManager.getInstance().customThemes.isEmpty())
    }

    /**
     * Polls for up to 10 s of real time. Each round runs 100 ms of looper time and sleeps 20 ms so
     * background threads move on. The final assertTrue turns a timeout into a failure rather than
     * a silent pass.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Waits until the screen's save has ended: the theme stored and its rescan started. */
    private fun waitForSave(screen: ComponentActivity) =
        waitFor { ViewModelProvider(screen)[DiyCompleteViewModel::class.java].createThemeEvent.value != null }

    /** A downloaded button style: its folder with a red key image. */
    private fun redButton(): ButtonInfo {
        // mkdirs runs first so the key image's stream can be opened, and use closes the stream
        // before ButtonInfo is built from the folder.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "custom_theme_button_style/red").apply { mkdirs() }
        File(dir, ButtonInfo.KEY_IMAGE).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return ButtonInfo(dir)
    }

    /**
     * Every theme gets border style 2 with the red button and the piano sound, so a saved theme is
     * checked against 2 and piano. The locks passed in decide which parts need a reward.
     */
    private fun madeTheme(locks: DiyThemeLockGroup) = DiyCompleteTheme().apply {
        theme = CustomTheme2.createDefaultTheme().apply {
            setKeyBorderStyle(2, redButton())
            setSound(Sound().apply { name = "piano"; type = 5 }) // a server sound: no package name
        }
        track = TrackSpec(pageName = "test")
        imageBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        lockGroup = locks
    }

    @Test
    fun aPartialSaveLeavesOutTheLockedPartsNotUnlocked() {
        val app = RuntimeEnvironment.getApplication()
        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java, DiyThemeCompleteActivity.newIntent(app,
            madeTheme(DiyThemeLockGroup(bgLock = Lock.VIDEO, buttonLock = Lock.VIDEO)))).setup().get() // the sound is free
        val unlock = ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java]
        unlock.setItemUnlockResult(0, true) // the background's rewarded ad paid, as its reward callback reports

        // The part-save intent is built after index 0 was marked unlocked, so the part save starts
        // from that result.
        val part = Robolectric.buildActivity(DiyPartSaveActivity::class.java, unlock.createPartIntent(save)).setup().get()
        part.findViewById<View>(R.id.btnSaveNow)!!.performClick()
        waitForSave(part)
        val saved = ThemeManager.getInstance().customThemes.single().customTheme2
        assertTrue(File(saved.backgroundImagePath).isFile)
        // The border style is 0 rather than 2 because the locked, unrewarded button was left out,
        // while the unlocked background file and the free sound are kept.
        assertEquals(0, saved.keyBorderStyle)
        assertEquals("piano", saved.sound.name)
    }

    @Test
    fun aPartLaterUnlockedIsSavedAfterAPartSaveWasLeft() {
        val app = RuntimeEnvironment.getApplication()
        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java, DiyThemeCompleteActivity.newIntent(app,
            madeTheme(DiyThemeLockGroup(bgLock = Lock.VIDEO, buttonLock = Lock.VIDEO)))).setup().get()
        val unlock = ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java]
        unlock.setItemUnlockResult(0, true)
        unlock.createPartIntent(save) // the part save opened, then left by its back button
        // Index 1 is unlocked only after a part-save intent was built, which checks that a later
        // result still counts in the full save.
        unlock.setItemUnlockResult(1, true)

        save.binding.btnAction.performClick() // save, all unlocked
        waitForSave(save)
        // A value of 2 means madeTheme's button was kept, since index 1 was unlocked before this
        // save.
        assertEquals(2, ThemeManager.getInstance().customThemes.single().customTheme2.keyBorderStyle)
    }

    @Test
    fun aSavedThemeKeepsItsButtonAndSoundAndTheKeyboardDrawsTheButtonsImage() {
        val app = RuntimeEnvironment.getApplication()
        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java,
            DiyThemeCompleteActivity.newIntent(app, madeTheme(DiyThemeLockGroup()))).setup().get()
        val unlock = ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java]
        save.binding.btnAction.performClick() // save
        // The same button is pressed twice: once to save, and again to apply after the state
        // reaches type 2.
        waitFor { unlock.themeStateEvent.value!!.type == 2 }
        save.binding.btnAction.performClick() // apply

        // The next start reads the applied theme back.
        val restored = ThemeSettingUtil.restoreCustomThemeSetting(app)!!
        assertEquals(2, restored.customTheme2.keyBorderStyle)
        assertEquals("piano", restored.customTheme2.sound.name)
        val key = restored.getThemeDrawable("keyBackground").current as BitmapDrawable
        // Pixel (1,1) must be red because the key background is drawn from the 8x8 image that
        // redButton wrote.
        assertEquals(Color.RED, key.bitmap.getPixel(1, 1))
    }
}
