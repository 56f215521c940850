/*
 * Exercises the try-out screen's keyboard and its theme handling under Robolectric. The first test
 * opens TryoutKeyboardActivity with the current theme and lays the window out at 1080×1920. It
 * then types through tap, which sends a down/up pair at a key's centre and idles the main looper.
 * The second test writes a theme pack to disk, made of a config and PNG label images whose widths
 * identify each label. It then compares the labels given to matching keys of two keyboards built
 * from the same XML.
 */
package com.bralerix.ui.tryout

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.R
import com.bralerix.plugin.keyboard.Keyboard
import com.bralerix.plugin.keyboard.KeyboardView2
import com.bralerix.ui.tryout.chat.ChatEditText
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The keyboard is not set up, so the try-out page shows its own keyboard in the theme, and typing on it fills the message box. */
@RunWith(RobolectricTestRunner::class)
class TryoutKeyboardActivityTest {

    @Test
    fun theTryoutKeyboardShowsTheThemeAndTypesIntoTheMessageBox() {
        val context = RuntimeEnvironment.getApplication()
        val theme = ThemeManager.getInstance().getCurrentTheme(context)
        val activity = Robolectric.buildActivity(TryoutKeyboardActivity::class.java,
            TryoutKeyboardActivity.newKeyboardThemeIntent(context, "test", theme)).setup().get()
        val root = activity.window.decorView
        // Exact specs give the keyboard view a real size, so the key positions used by tap land
        // inside it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val keyboardView = activity.findViewById<KeyboardView2>(R.id.keyboardView)!!
        assertNotNull(keyboardView.keyboard)
        // assertSame demands the very theme object the intent was built with, not merely an equal
        // one.
        assertSame(theme, keyboardView.keyboardTheme)
        val message = activity.findViewById<ChatEditText>(R.id.et_keyboard_try)!!
        message.requestFocus()
        "hi".forEach { tap(keyboardView, it.code) }
        assertEquals("hi", message.text.toString())
        tap(keyboardView, com.bralerix.inputmethod.keyboard.Key.CODE_DELETE)
        assertEquals("h", message.text.toString())
    }

    /** In a theme whose rows are laid out symmetrically, a preview keyboard's key takes the label the keyboard's own key takes. */
    @Test
    fun aSymmetryThemeLabelsThePreviewKeysAsTheKeyboardsOwnKeys() {
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.filesDir, "com.theme.sym")
        // Writes an image of the given width and 1 pixel high under res/drawable, creating parent
        // folders first.
        val png = { name: String, width: Int -> ImageIO.write(BufferedImage(width, 1, BufferedImage.TYPE_INT_RGB), "png",
            File(dir, "res/drawable/$name.png").apply { parentFile!!.mkdirs() }) }
        png("keyboard_background", 1)
        // The main keyboard's first row: key n's label is an image n pixels wide.
        val conf = StringBuilder("Version:1\nLayoutStyle:symmetry\nKeyboardMain\nRow\n")
        // Twelve keys, k1 to k12, each labelled with an image as wide as its number, so a label's
        // intrinsicWidth tells which entry it came from.
        for (n in 1..12) {
            conf.append("Key\nLabel:k$n\n")
            png("k$n", n)
        }
        File(dir, "assets/keyboard.conf").apply { parentFile!!.mkdirs() }.writeText("${conf}EndKeyboard\n")
        val theme = ThemeManager.getInstance().createPackTheme("Sym", dir.path, "com.theme.sym")!!
        val preview = Keyboard(context, R.xml.qwerty, 1080, 640).keys
        // The assertion below pairs keys by index, so both keyboards must list the qwerty keys in
        // the same order.
        val own = com.bralerix.inputmethod.keyboard.Keyboard(context, R.xml.qwerty, 1080, 640).keys
        // "sdfghjkl": nine keys in their row, centred on twelve.
        val row = preview.indices.filter { preview[it].rowIdx == 1 && preview[it].columnIdx > 0 }
        // The own keyboard's label must exist, while a missing preview label shows up as null and
        // fails the comparison.
        assertEquals(row.map { theme.getKeyLabel(own[it])!!.intrinsicWidth },
            row.map { theme.getKeyLabel(preview[it])?.intrinsicWidth })
    }

    private fun tap(view: KeyboardView2, code: Int) {
        val key = view.keyboard.getKey(code)
        // Aims at the key's centre, shifted by the view's padding.
        val x = (view.paddingLeft + key.x + key.width / 2).toFloat()
        val y = (view.paddingTop + key.y + key.height / 2).toFloat()
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event is stamped 50 ms after the down, and the idle then runs whatever the touch
        // posted to the main looper.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
