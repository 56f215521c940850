/*
 * Drives the theme-content detail page from start to finish under Robolectric, against a local
 * server built when the test instance is created. One path returns the theme's JSON, whose zip URL
 * points back at the same server, and the other returns a theme package made by ThemePacks. The
 * single test waits for the author line, clicks download, and waits for the apply button. It then
 * follows the recorded try-out intent, registers this app's keyboard as enabled and default,
 * activates it, and checks the current theme. waitFor is the polling helper used between those
 * steps.
 */
package com.bralerix.ui.theme.detail

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.pack.PackTheme
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.R
import com.bralerix.request.RequestManager
import com.bralerix.testing.ThemePacks
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The theme-content design of the detail page: a theme from the theme server on this machine shows, downloads, and once tried out and activated is the keyboard's theme. */
@RunWith(RobolectricTestRunner::class)
class ThemeContentActivityTest {

    /**
     * The server starts and the request base URL is set while the test is being constructed, so
     * the test method finds both ready. Port 0 picks a free port, which is read back through
     * address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val base = "http://127.0.0.1:${address.port}"
        createContext("/v1/themes/theme") {
            // android_raw_zip_url is built from base, so the download request comes back to this
            // server's /sea.zip. author.name supplies the designer line checked below.
            reply(it, """{"errorCode":0,"data":{"key":"sea","name":"Sea","pkg_name":"com.theme.sea",
                "android_raw_zip_url":"$base/sea.zip","noadZipSize":2048,"author":{"key":"ann","name":"Ann"}}}""".toByteArray())
        }
        createContext("/sea.zip") { reply(it, ThemePacks.zip(0x3366FF, "#FFFFFF00")) }
        start()
        RequestManager.getInstance().baseUrl = base
    }

    /**
     * Sends status 200 with the exact body length, and use closes the response stream, which ends
     * the exchange.
     */
    private fun reply(ex: HttpExchange, body: ByteArray) {
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /**
     * Polls done for up to ten seconds. Each pass moves the main looper clock 100 ms and sleeps 20
     * ms so server and download threads can progress. The final assertTrue fails the test on a
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun aServedThemeShowsDownloadsAndGoesToTryout() {
        val context = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(ThemeContentActivity::class.java,
            ThemeContentActivity.newIntent(context, "test", false, "sea", "com.theme.sea", false)).setup().get()
        val author = page.findViewById<TextView>(R.id.tv_author_name)!!
        // Waiting for "Ann" from the served JSON shows the theme reply has been handled before the
        // size view is checked.
        waitFor { author.text.toString() == "Designer: Ann" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_theme_size)!!.visibility)

        page.findViewById<View>(R.id.tv_theme_download)!!.performClick()
        waitFor { page.findViewById<View>(R.id.tv_theme_apply)!!.visibility == View.VISIBLE }
        // The apply button showing is the signal that the download ended, and getPackTheme then
        // checks that a package exists under com.theme.sea.
        assertTrue(ThemeManager.getInstance().getPackTheme("com.theme.sea") is PackTheme)

        page.findViewById<View>(R.id.tv_theme_apply)!!.performClick()
        val tryout = shadowOf(page).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        assertEquals("com.theme.sea", tryout.getStringExtra("key_package_name"))

        // With the keyboard set up, activating on the try-out page applies the theme.
        val ime = InputMethodInfo(context.packageName, SetupManager.IME_SERVICE_CLASS, "Keyboard", null)
        // The shadow InputMethodManager lists this app's keyboard service as enabled, and the
        // secure setting names its id as the default. Both are set before the try-out page is
        // built.
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        // The try-out page is built from the exact intent the detail page recorded, so it carries
        // the key_package_name extra checked above.
        Robolectric.buildActivity(TryoutKeyboardActivity::class.java, tryout).setup().get()
            .findViewById<View>(R.id.tvActivate)!!.performClick()
        // Runs the main-looper work that activation posted before the current theme is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.theme.sea", (ThemeManager.getInstance().currentTheme as PackTheme).packageName)
        server.stop(0)
    }
}
