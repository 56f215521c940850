/*
 * Tests the theme detail screens: download and apply, locked and subscribed themes, a package that
 * is no theme, and the hand-off to the download page. All of it runs against one local server held
 * in the companion object. The server answers resource lookups by key, the download page's
 * recommend and section queries, and several zip paths, and it records in zipRequests which of
 * blue, gold and ruby were fetched. Each test first touches server.address so the companion, and
 * with it the server and base URL, exists before any screen loads.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.pack.PackTheme
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.testing.ThemePacks
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.ui.Subscribe
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A theme from the theme server on this machine opens in detail, downloads, and once tried out and activated is the keyboard's theme. */
@RunWith(RobolectricTestRunner::class)
class ThemeDetailDownloadApplyTest {

    /**
     * Shared by every test in the class, so zipRequests keeps its entries across tests. Only the
     * locked-theme test opens gold, which is why gold can be expected to stay absent there.
     */
    companion object {
        /**
         * Each request for the blue, gold or ruby zip appends that key, which lets the tests tell
         * whether a download was attempted.
         */
        private val zipRequests = mutableListOf<String>()

        /** One server for the class: the content source reads its base URL once per process. */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            val base = "http://127.0.0.1:${address.port}"
            createContext("/api/v1/keyboard/resource") {
                // removePrefix strips only a leading key=, so the key is the rest of the query.
                // For example, ?key=ruby gives ruby.
                val key = it.requestURI.query.removePrefix("key=")
                // gold and ruby come back with lock type 1 and no thumbnail, and the tests expect
                // these to be locked. Any other key, such as blue, sky or png, gets a thumbnail
                // and no lock. Each zip URL is base plus the key, so png points at the picture
                // path.
                val item = if (key == "gold" || key == "ruby") """"title":"$key","key":"$key","pkgName":"com.theme.$key",
                    "themeContent":{"androidRawZipUrl":"$base/$key.zip","noadZipSize":0},"lock":{"type":1}"""
                else """"title":"Blue Sky","key":"$key","pkgName":"com.theme.$key","thumbUrl":"$base/thumb.png",
                    "themeContent":{"androidRawZipUrl":"$base/$key.zip","noadZipSize":0}"""
                // item is spliced into the object after type 1, so both branches must start with a
                // field and carry no outer braces.
                reply(it, """{"errCode":"0","success":true,"data":{"item":{"type":1,$item}}}""".toByteArray())
            }
            // The download page's recommendations: one row of themes, from the section "hot".
            createContext("/api/v1/keyboard/page") {
                // Only the recommend dataset is answered. Any other page query gets a 404, where a
                // length of -1 means no body, and the exchange is closed by hand because no stream
                // is written.
                if (it.requestURI.query.contains("dataset=recommend")) reply(it, """{"errCode":"0","success":true,"data":{"sections":[
                    {"key":"rec","items":[{"title":"Hot","type":6,"key":"hot"}]}]}}""".toByteArray())
                else it.sendResponseHeaders(404, -1).also { _ -> it.close() }
            }
            // Every section query gets the same reply: the hot section holding one theme, sky,
            // which is the theme the download-page test opens.
            createContext("/api/v1/keyboard/section") { reply(it, """{"errCode":"0","success":true,"data":{"offset":-1,"sections":[
                {"key":"hot","items":[{"title":"Sky","type":1,"key":"sky","pkgName":"com.theme.sky"}]}]}}""".toByteArray()) }
            createContext("/blue.zip") { zipRequests.add("blue"); reply(it, ThemePacks.zip(0x3366FF, "#FFFFFF00")) }
            // Not a theme package: a picture.
            createContext("/png.zip") { ex -> reply(ex, ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, 1), "png", it) }.toByteArray()) }
            createContext("/sky.zip") { reply(it, ThemePacks.zip(0x3366FF, "#FFFFFF00")) }
            createContext("/gold.zip") { zipRequests.add("gold"); reply(it, ThemePacks.zip(0, "#FF000000")) }
            createContext("/ruby.zip") { zipRequests.add("ruby"); reply(it, ThemePacks.zip(0xCC0033, "#FFFFFFFF")) }
            start()
            // Set at the end of the companion initializer, after start, so the URL is in place
            // before the first test builds a screen.
            DatasetRemoteDataSource.baseUrl = "$base/"
        }

        private fun reply(ex: HttpExchange, body: ByteArray) {
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
    }

    /**
     * Polls up to ten seconds, moving the main looper clock 100 ms and sleeping 20 ms per pass. It
     * ends with assertTrue, so a timeout fails here rather than at a later, less clear check.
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
    fun aFreeThemeDownloadsAndAppliesFromItsDetailPage() {
        // Reading server.address forces the companion object to initialize, which starts the
        // server and sets the base URL before the detail activity is built.
        server.address
        val context = RuntimeEnvironment.getApplication()

        val detail = Robolectric.buildActivity(ThemeDetailStyle2Activity::class.java,
            ThemeDetailStyle2Activity.newIntent(context, "test", false, "blue", "com.theme.blue", false)).setup().get()
        val action = detail.findViewById<View>(R.id.tvAction)!!
        // The same tvAction button is clicked twice. At FREE it starts the download, and at APPLY
        // it opens the try-out page.
        waitFor { detail.themeStatus() == ThemeStatus.FREE }
        action.performClick()
        waitFor { detail.themeStatus() == ThemeStatus.APPLY }
        assertTrue(ThemeManager.getInstance().getPackTheme("com.theme.blue") is PackTheme)

        // The try-out start is only recorded, so the page is built by hand from that intent below.
        action.performClick()
        val tryout = shadowOf(detail).nextStartedActivity
        assertEquals(TryoutKeyboardActivity::class.java.name, tryout.component!!.className)
        assertEquals("com.theme.blue", tryout.getStringExtra("key_package_name"))

        // With the keyboard set up, activating on the try-out page applies the theme.
        val ime = InputMethodInfo(context.packageName, SetupManager.IME_SERVICE_CLASS, "Keyboard", null)
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        val page = Robolectric.buildActivity(TryoutKeyboardActivity::class.java, tryout).setup().get()
        page.findViewById<View>(R.id.tvActivate)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.theme.blue", (ThemeManager.getInstance().currentTheme as PackTheme).packageName)
        // 0xFFFFFF00 matches the "#FFFFFF00" given to ThemePacks.zip for blue.zip, so this checks
        // that the applied colors came from the served package.
        assertEquals(0xFFFFFF00.toInt(), ThemeManager.getInstance().currentTheme.getThemeColor("keyTextColor"))
    }

    @Test
    fun aLockedThemeStaysLockedWithoutTheUnlock() {
        server.address
        val context = RuntimeEnvironment.getApplication()

        val detail = Robolectric.buildActivity(ThemeDetailStyle2Activity::class.java,
            ThemeDetailStyle2Activity.newIntent(context, "test", false, "gold", "com.theme.gold", false)).setup().get()
        // gold is served with a lock, so the page settles at REWARD_UNLOCK instead of FREE.
        waitFor { detail.themeStatus() == ThemeStatus.REWARD_UNLOCK }
        // The action click is followed by btnUnlock, and one second of looper time lets the unlock
        // request run and show UnlockDialog.
        detail.findViewById<View>(R.id.tvAction)!!.performClick()
        detail.findViewById<View>(R.id.btnUnlock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        // Without the unlock, four checks must all hold: the dialog is still up, the status is
        // unchanged, no gold zip was requested and no package was installed.
        assertTrue(detail.supportFragmentManager.findFragmentByTag("UnlockDialog") is UnlockForActivityDialogFragment)
        assertEquals(ThemeStatus.REWARD_UNLOCK, detail.themeStatus())
        assertEquals(false, zipRequests.contains("gold"))
        assertEquals(false, ThemeManager.getInstance().packThemeExists("com.theme.gold"))
    }

    @Test
    fun aSubscriberDownloadsALockedThemeWithoutAnAd() {
        server.address
        val context = RuntimeEnvironment.getApplication()
        // Waits for Billing.hasInitial before adding the purchase, then refreshes and waits until
        // isSubscribed is true, so the detail page opens already subscribed.
        waitFor { Billing.hasInitial }
        StandInStore.addPurchase("subs", Purchase("""{"productId":"app_full_sub_monthly","purchaseState":0,"purchaseToken":"t1"}""", ""))
        Subscribe.refreshSubscribeState()
        waitFor { Subscribe.isSubscribed() }

        // The Theme carries only a key and a package name, so everything else on the page comes
        // from the server's resource reply for ruby.
        val theme = Theme().apply { key = "ruby"; pkg_name = "com.theme.ruby" }
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java,
            ThemeDetail.newIntent(context, theme, "test")).setup().get()
        // ViewModelProvider on the activity returns the ThemeDetailViewModel held in the
        // activity's own store, so status is the value the page itself updates.
        val status = ViewModelProvider(detail)[ThemeDetailViewModel::class.java].themeStatus
        // ruby is served locked, yet the subscriber sees FREE, and tvSubscribeDownload must fetch
        // the zip without opening UnlockDialog.
        waitFor { status.value == ThemeStatus.FREE }
        detail.findViewById<View>(R.id.tvSubscribeDownload)!!.performClick()
        waitFor { status.value == ThemeStatus.APPLY }
        assertTrue(zipRequests.contains("ruby"))
        assertTrue(detail.supportFragmentManager.findFragmentByTag("UnlockDialog") == null)
        // Both the purchase and the subscribed state are reached through static calls, so they are
        // cleared and refreshed back to not subscribed for the tests that follow.
        StandInStore.clear()
        Subscribe.refreshSubscribeState()
        waitFor { !Subscribe.isSubscribed() }
    }

    @Test
    fun aPackageThatIsNoThemeEndsTheDownloadDialogAsAFailure() {
        server.address
        val context = RuntimeEnvironment.getApplication()
        // png's zip URL points at the image path, so the download returns bytes that are no theme
        // package.
        val theme = Theme().apply { key = "png"; pkg_name = "com.theme.png" }
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java,
            ThemeDetail.newIntent(context, theme, "test")).setup().get()
        val vm = ViewModelProvider(detail)[ThemeDetailViewModel::class.java]
        waitFor { vm.themeStatus.value == ThemeStatus.FREE }
        detail.findViewById<View>(R.id.tvDownload)!!.performClick()
        // downloadFailed turning true is the end condition. The DownloadDialog still open must
        // then show download_theme_description in tvStatus.
        waitFor { vm.downloadFailed.value == true }
        val dialog = detail.supportFragmentManager.findFragmentByTag("DownloadDialog")!!.requireView()
        assertEquals(context.getString(R.string.download_theme_description), dialog.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
    }

    @Test
    fun withTheDownloadPageSwitchTheDetailHandsOverToTheDownloadPageWhichOffersApply() {
        server.address
        // download_page_type 1 makes tvDownload open ThemeDownloadActivity, and the last line of
        // the test sets the switch back to empty.
        RemoteConfigHelper.update(mapOf("download_page_type" to "1"))
        val context = RuntimeEnvironment.getApplication()
        // sky has its own zip and is also the one theme in the hot section served to the
        // recommendations.
        val theme = Theme().apply { key = "sky"; name = "Sky"; pkg_name = "com.theme.sky" }
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java,
            ThemeDetail.newIntent(context, theme, "test")).setup().get()
        waitFor { detail.findViewById<View>(R.id.tvDownload)!!.isShown }
        detail.findViewById<View>(R.id.tvDownload)!!.performClick()
        // The detail page's start is only recorded, so ThemeDownloadActivity is built from that
        // intent on the next line.
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ThemeDownloadActivity::class.java.name, next.component!!.className)

        val page = Robolectric.buildActivity(ThemeDownloadActivity::class.java, next).setup().get()
        waitFor { page.findViewById<View>(R.id.tvApply)!!.isShown }
        // Dragging the recommended themes' row on past its end opens all of them.
        val row = page.findViewById<View>(R.id.dcTheme)!!
        // The touch positions are computed from the row's width, so the row must be laid out with
        // a nonzero width first.
        waitFor { row.isShown && row.width > 0 }
        val y = row.height / 2f
        // The drag starts 10 px in from the right edge and moves left by 100, then by half the row
        // plus 100. For a 1000 px row, x goes 990, 890, 390 and lifts at 390, a drag left past the
        // row's end.
        val events = listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 100, MotionEvent.ACTION_MOVE to row.width / 2 + 100, MotionEvent.ACTION_UP to row.width / 2 + 100)
        // All events share down time and event time 0 and are dispatched straight to the row, so
        // the row's own touch handling sees the whole drag.
        events.forEach { (action, dx) -> row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.width - 10f - dx, y, 0)) }
        assertEquals(RecommendThemeActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // After the drag, tvApply on the download page must open the try-out page.
        page.findViewById<View>(R.id.tvApply)!!.performClick()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        RemoteConfigHelper.update(mapOf("download_page_type" to ""))
    }

    /**
     * Reads themeStatus from the ThemeStyle2ViewModel in the activity's own store, which is the
     * instance the style-2 page uses.
     */
    private fun ThemeDetailStyle2Activity.themeStatus(): ThemeStatus? {
        val vm = androidx.lifecycle.ViewModelProvider(this)[com.bralerix.ui.themes.detail.style2.ThemeStyle2ViewModel::class.java]
        return vm.themeStatus.value
    }
}
