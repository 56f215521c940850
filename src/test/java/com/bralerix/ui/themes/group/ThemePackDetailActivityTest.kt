/*
 * Tests how a pack opens in the old or new detail activity depending on the super_detail remote
 * switch, and how the new variant handles a locked keyboard and an empty pack. The shared pack has
 * only keyboard content and Lock(1), so the keyboard is its one part and it is locked. Each test
 * sets the switch before calling newIntent, because newIntent picks the target class from it.
 * @After clears the switch so later tests start on the old variant.
 */
package com.bralerix.ui.themes.group

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralerix.data.model.pack.KeyboardContent
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity1
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailViewModel
import com.kika.kikaguide.moduleBussiness.Lock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemePackDetailActivityTest {

    /**
     * themeContent is the only content set, so the last test's copy without it leaves a pack with
     * nothing to show.
     */
    private val pack = ThemePackItem(
        title = "Ocean", key = "ocean", thumbUrl = null, content = null, wallContent = null,
        lockContent = null, themeContent = KeyboardContent("ocean_kb", "com.pack.ocean"),
        fontContent = null, author = null, lock = Lock(1), previews = null
    )

    @After
    fun resetSwitch() = RemoteConfigHelper.update(mapOf("super_detail" to ""))

    @Test
    fun opensThePackInTheDetailVariantTheRemoteSwitchPicks() {
        val app = RuntimeEnvironment.getApplication()
        val oldIntent = ThemePackDetailActivity.newIntent(app, pack)
        // With the switch unset, newIntent targets the old ThemePackDetailActivity, which shows
        // the pack's title.
        assertEquals(ThemePackDetailActivity::class.java.name, oldIntent.component!!.className)
        val old = Robolectric.buildActivity(ThemePackDetailActivity::class.java, oldIntent).setup().get()
        assertEquals("Ocean", old.findViewById<TextView>(R.id.titleTV)!!.text.toString())

        RemoteConfigHelper.update(mapOf("super_detail" to "1"))
        val newIntent = ThemePackDetailActivity.newIntent(app, pack)
        assertEquals(ThemePackDetailActivity1::class.java.name, newIntent.component!!.className)
        val new = Robolectric.buildActivity(ThemePackDetailActivity1::class.java, newIntent).setup().get()
        // Runs posted main-looper work before the title and view-model state are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ocean", new.findViewById<TextView>(R.id.titleTV)!!.text.toString())
        // The downloaded pack shows its keyboard tab, still locked behind the reward ad.
        assertEquals(1, ViewModelProvider(new)[ThemePackKeyboardDetailViewModel::class.java].unlockState.value)
    }

    @Test
    fun aLockedKeyboardStaysLockedWhenNoRewardAdComes() {
        RemoteConfigHelper.update(mapOf("super_detail" to "1"))
        val intent = ThemePackDetailActivity.newIntent(RuntimeEnvironment.getApplication(), pack)
        val activity = Robolectric.buildActivity(ThemePackDetailActivity1::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The quick-set panel pops up on entry; its unlock button asks for the reward ad.
        activity.findViewById<android.view.View>(R.id.flUnlock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No reward ad ever fills: a minute later the keyboard is still waiting, not unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
        val shared = ViewModelProvider(activity)[ThemePackDetailViewModel::class.java]
        val keyboard = ViewModelProvider(activity)[ThemePackKeyboardDetailViewModel::class.java]
        // changeUnlockClick holding KEYBOARD and lockedResType holding its typeName show that the
        // unlock request was for the keyboard, while isUnlockState stays false.
        assertEquals(ResType.KEYBOARD, shared.changeUnlockClick.value)
        assertEquals(2, keyboard.unlockState.value)
        assertFalse(keyboard.isUnlockState())
        assertEquals(ResType.KEYBOARD.typeName, shared.lockedResType)
    }

    @Test
    fun aPackWithNothingToShowClosesItsDetailScreen() {
        RemoteConfigHelper.update(mapOf("super_detail" to "1"))
        // copy drops the one content part, so ThemePackDetailActivity1 has nothing to show and
        // must finish.
        val empty = pack.copy(themeContent = null)
        val intent = ThemePackDetailActivity.newIntent(RuntimeEnvironment.getApplication(), empty)
        val activity = Robolectric.buildActivity(ThemePackDetailActivity1::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
