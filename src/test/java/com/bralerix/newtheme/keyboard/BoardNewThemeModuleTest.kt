/*
 * One local HttpServer answers three paths: a page of two themes, a resource record for the blue
 * theme whose zip URL points back at this server, and that zip itself. The remote data source is
 * pointed at the server and a feature-config value is set before the IME is built. The test then
 * follows the flow in order: the strip entry, the board's list and selection, and the detail
 * activity reached through the launcher. After that come the download and apply states, the
 * try-out activation, the first key's text colour, and the back button. Each stage waits by
 * polling the main looper with sleeps, because the HTTP work runs off that looper.
 */
package com.bralerix.newtheme.keyboard

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.pack.PackTheme
import com.bralerix.manager.SetupManager
import com.bralerix.testing.ThemePacks
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailViewModel
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.IntentTransformer
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.LatinIME
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator
import com.bralerix.plugin.R
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.entry.SplashLauncher
import com.bralerix.utils.IntentPack
import com.nordara.featureconfig.FeatureConfig
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The strip's new-theme entry opens the board of today's themes from the server on this machine; a
 * tapped theme opens its detail page, from which it downloads and becomes the keyboard's theme.
 */
@RunWith(RobolectricTestRunner::class)
class BoardNewThemeModuleTest {

    /**
     * Port 0 takes a free port. Contexts are added inside the test before start, and stop closes
     * the server after each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun theNewThemeEntryOpensTheBoardAndATappedThemeOpensItsDetail() {
        // Collects each page query so the test can check the dataset, offset and page size the
        // board asked for.
        val queries = mutableListOf<String>()
        server.createContext("/api/v1/keyboard/page") { ex ->
            queries.add(ex.requestURI.query)
            // Builds two items, Pink then Blue, each keyed by its title in lower case. This order
            // decides which list cell shows which theme.
            val items = listOf("Pink", "Blue").joinToString(",") {
                """{"title":"$it","type":1,"thumbUrl":"","key":"${it.lowercase()}"}"""
            }
            val json = """{"errCode":"0","success":true,"data":{"sections":[{"key":"new","items":[$items]}]}}""".toByteArray()
            ex.sendResponseHeaders(200, json.size.toLong())
            ex.responseBody.use { it.write(json) }
        }
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/api/v1/keyboard/resource") { ex ->
            val json = """{"errCode":"0","success":true,"data":{"item":{"type":1,"title":"Blue","key":"blue",
                "pkgName":"com.theme.blue","themeContent":{"androidRawZipUrl":"$base/blue.zip","noadZipSize":0}}}}""".toByteArray()
            ex.sendResponseHeaders(200, json.size.toLong())
            ex.responseBody.use { it.write(json) }
        }
        server.createContext("/blue.zip") { ex ->
            val zip = ThemePacks.zip(0x3366FF, "#FFFFFF00")
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        server.start()
        // Set before the IME exists, so the board's first page request already goes to this
        // server.
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${server.address.port}/"

        // Only the strip of 8 entries (fun-entry mode 1) holds the new-theme entry.
        FeatureConfig.getInstance().update(mapOf("keyboard_fun_entry_mode" to "1"))
        val service = Robolectric.buildService(LatinIME::class.java).create().get()
        val inputView = service.onCreateInputView()
        val info = EditorInfo()
        val editor = EditText(RuntimeEnvironment.getApplication()).apply { inputType = InputType.TYPE_CLASS_TEXT }
        service.inputMethod.startInput(editor.onCreateInputConnection(info), info)
        service.onStartInputView(info, false)
        // idleFor advances the main looper's clock by 50 ms and runs the tasks due by then, so
        // calls inside a wait loop let posted delays elapse. It then measures and lays out as the
        // other tests do.
        fun layout() {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
            inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
        }
        layout()

        // The left-side entries stand before the spacer, in the order of their models.
        val shown = FunctionEntryHelper.buildEntryModels().take(FunctionEntryHelper.maxEntryCount())
        val index = shown.filter { it.pos == 0 }.indexOfFirst { it.entryType() == 11 }
        val entries = service.uiManager.functionStripView.stripContent as ViewGroup
        entries.getChildAt(index).performClick()
        val board = UIHelper.getModule<BoardNewThemeModule>(ModuleCreator.BOARD_NEWTHEME)!!
        assertTrue(board.isShow)

        val list = inputView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val end = System.currentTimeMillis() + 10_000
        // The page arrives off the main thread. The loop lays out and sleeps until the adapter
        // holds two items or 10 s pass.
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            layout()
            Thread.sleep(20)
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day is 0 to 6 and the offset
        // steps by the page size of 10. On a Wednesday, day is 3 and the query must ask for offset
        // 30. Comparing as a set lets repeated identical requests pass.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        assertEquals(setOf("dataset=keyboard_newtheme&offset=${day * 10}&pageSize=10"), queries.toSet())
        layout()
        assertEquals(View.VISIBLE, list.visibility)
        // The preview's content description holds the theme title, so cell 0 shows Pink, the first
        // item served.
        assertEquals("Pink", list.getChildAt(0).findViewById<View>(R.id.ivPreview)!!.contentDescription)

        // The second theme is selected and its detail page opens through the launcher.
        list.getChildAt(1).performClick()
        layout()
        // viewBg marks the selected cell: it is visible on the tapped cell and invisible on the
        // other.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.viewBg)!!.visibility)
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById<View>(R.id.viewBg)!!.visibility)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, started.component!!.className)
        val target = started.getParcelableExtra<IntentPack>(SplashLauncher.KEY_INTENT)!!
        assertEquals("com.bralerix.ui.themes.detail.ThemeDetailActivity", target.className)
        // The Theme travels serialized under key_theme, and its key must be blue, the second item
        // served.
        assertEquals("blue", (target.extras!!.getSerializable("key_theme") as Theme).key)

        // There the theme downloads, and activated from its try-out page it is the keyboard's theme.
        val context = RuntimeEnvironment.getApplication()
        // IntentTransformer rebuilds an Intent from the IntentPack, and the detail activity is
        // started from that Intent.
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java,
            IntentTransformer.extractToIntent(context, target)).setup().get()
        val status = ViewModelProvider(detail)[ThemeDetailViewModel::class.java].themeStatus
        // Polls the view model's themeStatus for up to 10 s, with 100 ms of looper time and a 20
        // ms sleep per pass, then asserts. The first tvAction click is made in FREE and must lead
        // to APPLY, and the second click starts the try-out activity.
        fun waitFor(wanted: ThemeStatus) {
            val until = System.currentTimeMillis() + 10_000
            while (status.value != wanted && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            assertEquals(wanted, status.value)
        }
        waitFor(ThemeStatus.FREE)
        detail.findViewById<View>(R.id.tvAction)!!.performClick()
        waitFor(ThemeStatus.APPLY)
        detail.findViewById<View>(R.id.tvAction)!!.performClick()
        val tryout = shadowOf(detail).nextStartedActivity
        // The app's own IME is listed as enabled and written as the default input method before
        // the try-out page is built and its activate button clicked.
        val ime = InputMethodInfo(context.packageName, SetupManager.IME_SERVICE_CLASS, "Keyboard", null)
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        Robolectric.buildActivity(TryoutKeyboardActivity::class.java, tryout).setup().get()
            .findViewById<View>(R.id.tvActivate)!!.performClick()
        // Idling lets the work posted by the activation finish before the current theme is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.theme.blue", (ThemeManager.getInstance().currentTheme as PackTheme).packageName)
        // onStartInputView is called again before the key colour is read, so the view is started
        // while the new theme is current.
        service.onStartInputView(info, false)
        val keys = service.uiManager.keyboardView
        assertEquals(0xFFFFFF00.toInt(), keys.getKeyTextColor(keys.keyboard.keys[0]))

        // The board's back button closes it and the keys show again.
        inputView.findViewById<View>(R.id.back_btn)!!.performClick()
        // After the back button, getModule gives null: the board module is removed, not just
        // hidden.
        assertEquals(null, UIHelper.getModule<BoardNewThemeModule>(ModuleCreator.BOARD_NEWTHEME))
    }
}
