/*
 * Tests StickerDetailActivity against a JDK HttpServer on a free loopback port that answers every
 * path with 404 and no body, so the image URLs built by pack all fail. setUp also enables this
 * app's keyboard and makes it the default input method before any page opens. waitFor polls for up
 * to ten seconds, advancing the main looper 100 ms and sleeping 20 ms of real time each round, and
 * fails if the condition never holds.
 */
package com.bralerix.ui.detail

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.bralerix.data.model.ResStickerContent
import com.bralerix.data.model.ResStickerElement
import com.bralerix.data.model.ResStickerItem
import com.bralerix.manager.SetupManager
import com.bralerix.manager.Sticker2Manager
import com.bralerix.plugin.R
import com.kika.kikaguide.moduleBussiness.Lock
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sticker detail page: a free pack is added with Download; a locked one offers only Unlock. */
@RunWith(RobolectricTestRunner::class)
class StickerDetailActivityTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own server, started in setUp
     * and stopped in the After method.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The root context catches every path, and a length of -1 sends no body.
        server.createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        // The enabled list and Settings.Secure's DEFAULT_INPUT_METHOD both name this
        // InputMethodInfo, built from SetupManager.IME_SERVICE_CLASS, so the keyboard counts as
        // enabled and chosen.
        val ime = InputMethodInfo(context.packageName, SetupManager.IME_SERVICE_CLASS, "Keyboard", null)
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Lock 0 is used for the free pack and 1 for the locked one. Every URL points at the 404
     * server.
     */
    private fun pack(lock: Int): ResStickerItem {
        val base = "http://127.0.0.1:${server.address.port}"
        return ResStickerItem("Cats", "$base/cats.png", "cats",
            ResStickerContent(listOf(ResStickerElement("cat1", "$base/cat1.png"))), Lock(lock))
    }

    private fun open(item: ResStickerItem) = Robolectric.buildActivity(StickerDetailActivity::class.java,
        StickerDetailActivity.newIntent(context, item, "test")).setup().get()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun downloadAddsTheFreePack() {
        val page = open(pack(0))
        val download = page.findViewById<View>(R.id.tvDownload)!!
        // Download appears only once the page has settled, so the test waits for it before
        // clicking.
        waitFor { download.visibility == View.VISIBLE }
        download.performClick()
        waitFor { page.findViewById<View>(R.id.tvApply)!!.visibility == View.VISIBLE }
        // single fails if zero or several packs are keyed "cats". The stored pack keeps its one
        // element even though that element's image URL returned 404.
        val saved = Sticker2Manager.getInstance().queryAll(context).single { it.key == "cats" }
        assertEquals(1, saved.stickers.size)
    }

    @Test
    fun aLockedPackOffersOnlyUnlock() {
        val page = open(pack(1))
        waitFor { page.findViewById<View>(R.id.tvUnlock)!!.visibility == View.VISIBLE }
        // GONE rather than INVISIBLE: for a locked pack the download view is taken out of the
        // layout.
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvDownload)!!.visibility)
        assertFalse(Sticker2Manager.getInstance().queryAll(context).any { it.key == "cats" })
    }
}
