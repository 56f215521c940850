/*
 * Runs LatinIME with its input view as an activity's content and opens the emoji board to test two
 * behaviours. layout idles the main looper for 50 ms and lays the view out at 1080 wide by up to
 * 1600 high. waitFor repeats layout every 20 ms until a condition holds or ten seconds pass, then
 * asserts the condition. One test long-presses an emoji with the choreographer paused and checks
 * repeated typing and the floating layer. The other saves an unlocked text-art group through
 * BritenixRepository, opens the text art tab and types one entry.
 */
package com.bralerix.inputmethod.keyboard.ui.module.board

import android.app.Activity
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.inputmethod.latin.LatinIME
import com.bralerix.data.source.remote.BritenixRepository
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator
import com.bralerix.inputmethod.keyboard.ui.module.floater.FloatEmojiLayoutModule
import com.bralerix.inputmethod.keyboard.ui.view.`fun`.content.FunContentPageView
import com.bralerix.plugin.R
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The emoji board's other tabs and presses: text art, and an emoji held to float up. */
@RunWith(RobolectricTestRunner::class)
class BoardEmojiFunTest {
    private lateinit var inputView: View
    private lateinit var editor: EditText

    private fun layout() {
        // idleFor moves the looper clock forward 50 ms, so each call also advances time-based work
        // such as repeat ticks.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The deadline is on the wall clock; the final assert fails the test if the condition
        // never held.
        while (!done() && System.currentTimeMillis() < end) {
            layout()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The keyboard in a window (the pager makes its pages only when attached), its emoji board open. */
    private fun openEmojiBoard() {
        val ime = Robolectric.buildService(LatinIME::class.java).create().get()
        inputView = ime.onCreateInputView()
        Robolectric.setupActivity(Activity::class.java).setContentView(inputView)
        val info = EditorInfo()
        editor = EditText(RuntimeEnvironment.getApplication()).apply { inputType = InputType.TYPE_CLASS_TEXT }
        ime.inputMethod.startInput(editor.onCreateInputConnection(info), info)
        ime.onStartInputView(info, false)
        layout()
        // The emoji entry is the first of the strip's right side, after the spacer.
        val entries = ime.uiManager.functionStripView.stripContent as ViewGroup
        var spacer = 0
        while (entries.getChildAt(spacer) is ViewGroup) spacer++
        entries.getChildAt(spacer + 1).performClick()
        layout()
    }

    @Test
    fun anEmojiHeldFloatsUpAndIsTypedUntilReleased() {
        openEmojiBoard()
        // The emoji grid is the first child of container_view, and the grid's child 0 is the first
        // emoji shown.
        val grid = inputView.findViewById<ViewGroup>(R.id.container_view)!!.getChildAt(0) as RecyclerView
        val emoji = grid.getChildAt(0)
        // Frames come as the clock is moved (not moving it themselves while emoji keep floating).
        ShadowChoreographer.setPaused(true)
        emoji.performLongClick()
        // Ten idles of 100 ms move the clock one second in all while the emoji stays held.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }
        // A tick at once, at 200 ms, then faster once held past 300 ms.
        val typed = editor.text.toString().codePointCount(0, editor.text.length)
        assertTrue("typed $typed", typed in 8..12)
        val layer = UIHelper.getModule<FloatEmojiLayoutModule>(ModuleCreator.FLOATING_EMOJI)!!
        assertTrue(layer.isShow)

        val t = SystemClock.uptimeMillis()
        // An ACTION_UP ends the hold. A further second of clock must then add nothing to the text,
        // and the floating module must be gone.
        emoji.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(typed, editor.text.toString().codePointCount(0, editor.text.length))
        assertEquals(null, UIHelper.getModule<FloatEmojiLayoutModule>(ModuleCreator.FLOATING_EMOJI))
    }

    @Test
    fun theTextArtTabPagesTheUnlockedTextArtAndATappedOneIsTyped() {
        // Unlocked in the app, as its text art page stores it.
        runBlocking {
            // saveUnlockedBritenix is a suspend call, run to completion before the board opens so
            // the text art tab finds the group.
            BritenixRepository.saveUnlockedBritenix(
                BritenixProfile("love", 2, "hearts", true).apply {
                    // Two contents give the Hearts page two rows, the count waited for below.
                    content = listOf(BritenixContent("♥‿♥", "c1"), BritenixContent("(っ◔◡◔)っ ♥", "c2"))
                },
                BritenixKbGroup("hearts", 2, "hearts", "Hearts"))
        }
        openEmojiBoard()
        // The bottom bar: ABC, the emoji, sticker and text art tabs, delete.
        (inputView.findViewById<View>(R.id.back_btn)!!.parent as ViewGroup).getChildAt(3).performClick()

        val pager = inputView.findViewById<ViewPager>(R.id.fun_view_pager)!!
        val tabs = inputView.findViewById<RecyclerView>(R.id.fun_indicator)!!
        // Two tabs: the recent page first, then one for the single saved group.
        waitFor { tabs.childCount == 2 }
        assertEquals(listOf("recent", "Hearts"), (0 until 2).map {
            ((tabs.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString()
        })

        tabs.getChildAt(1).performClick()
        layout()
        // Clicking the indicator's second tab moves the pager to page 1.
        assertEquals(1, pager.currentItem)
        // The Hearts page lists the group's texts; the recent page has none yet.
        fun lists() = (0 until pager.childCount).map {
            (pager.getChildAt(it) as FunContentPageView).findViewById<RecyclerView>(R.id.fun_content_page_recycler_view)!!
        }
        // The pager keeps more than one page attached, so the page with two rows is searched for
        // rather than taken by index.
        waitFor { lists().any { it.childCount == 2 } }
        val list = lists().first { it.childCount == 2 }
        assertEquals("♥‿♥", (list.getChildAt(0).findViewById<TextView>(R.id.text_view)!!).text.toString())
        list.getChildAt(0).performClick()
        // Tapping the row types its text into the editor, and the editor must then hold exactly
        // the first content.
        waitFor { editor.text.toString() == "♥‿♥" }
    }
}
