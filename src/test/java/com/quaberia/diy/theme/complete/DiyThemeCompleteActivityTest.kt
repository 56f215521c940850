package com.quaberia.diy.theme.complete

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import com.kika.kikaguide.moduleBussiness.Lock
import com.kk.subscribe.ui.Subscribe
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.create.model.DiyThemeLockGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        assertEquals(0, unlock.themeStateEvent.value!!.type)
        assertEquals(app.getString(R.string.unlock), save.binding.btnAction.text.toString())

        save.binding.btnAction.performClick() // the unlock sheet
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = save.supportFragmentManager.fragments.filterIsInstance<DiyUnlockDialogFragment>().single()
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerList)!!
        assertEquals(1, items.adapter!!.itemCount)
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnUnlockAd)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)) // no rewarded ad fills

        assertFalse(unlock.hasCanSaveTheme())
        assertTrue(unlock.unlockedArrays.isEmpty())
        assertEquals(0, unlock.themeStateEvent.value!!.type)
        assertTrue(ThemeManager.getInstance().customThemes.isEmpty())
    }
}
