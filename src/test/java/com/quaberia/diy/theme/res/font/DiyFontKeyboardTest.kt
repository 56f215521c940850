/*
 * Two Robolectric tests run the DIY font flow against a local HTTP server. Any path ending in .ttf
 * gets a bundled TrueType file, and every other path gets a JSON dataset envelope. The first test
 * drives the real screens: it opens the creator's font tab, taps the last list item, then saves
 * and applies the theme on the completion screen. It then stops the server, builds the keyboard
 * service, lays it out 1080 px wide and records the typeface each label is drawn with. The second
 * test calls the font view model directly: one download fails with no network capability, and the
 * retry runs once internet is added.
 */
package com.quaberia.diy.theme.res.font

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.LatinIME
import com.bralerix.data.ai.remote.AiRemoteDataSource
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.ThemeSettingUtil
import com.bralerix.keyboardtheme.custom.CustomTheme
import com.bralerix.plugin.R
import com.bralerix.data.model.font.FontInfo
import com.bralerix.plugin.track.TrackSpec
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.complete.DiyUnlockSharedViewModel
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.create.CreateThemeViewModel
import com.quaberia.diy.theme.crop.ImageCropActivityTest
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.kika.kikaguide.moduleBussiness.Lock
import com.xinmei365.fontsdk.bean.Font
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A font picked in the creator's font tab is saved with the theme and the keyboard draws its key labels in it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyFontKeyboardTest {

    @Test
    fun pickedFontDrawsTheKeyLabels() {
        // The font bytes come from the test classpath, and the same bytes answer every .ttf
        // request, so any font URL the app asks for gets this file.
        val ttf = javaClass.classLoader!!.getResourceAsStream("fonts/AndroidClock.ttf")!!.readBytes()
        // Port 0 lets the system choose a free port, and the URL is built from the port actually
        // bound; the second 0 asks for the default backlog.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        // One handler serves every path. Only a query containing dataset=diy_font gets the single
        // "Fun" section, whose one "Clock" item has a resourceURL pointing back at this server's
        // clock.ttf. Every other dataset gets an empty section list.
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path.endsWith(".ttf")) ttf else {
                val sections = if (ex.requestURI.query.contains("dataset=diy_font")) """[{"layout":1,"grid":3,"type":1,
                    "title":"Fun","key":"fun","items":[{"title":"Clock","type":1,"thumbUrl":"$url/clock.png","key":"clock",
                    "diyContent":{"resourceURL":"$url/clock.ttf"},"authorId":0,"lock":{"type":0}}]}]""" else "[]"
                """{"errCode":"0","success":true,"data":{"sections":$sections}}""".toByteArray()
            }
            // The length header is the exact body size, so each response is sent with a fixed
            // length rather than chunked.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Both remote sources are redirected through static fields before the creator is built, so
        // its first requests already reach the local server.
        DatasetRemoteDataSource.baseUrl = "$url/"
        AiRemoteDataSource.serverUrl = url
        val app = RuntimeEnvironment.getApplication()
        val network = app.getSystemService(ConnectivityManager::class.java)!! // online: fonts download only then
        // The active network gets a capabilities object with INTERNET; the second test shows a
        // download failing while this is missing.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // setup() takes the activity through create, start and resume, so its pager and fragments
        // exist before the test touches them.
        val creator = Robolectric.buildActivity(CreateThemeActivity::class.java,
            CreateThemeActivity.newIntent(app, TrackSpec(pageName = "test"))).setup().get()
        // The pager jumps to index 2 without animation; idling the main looper then runs the
        // queued fragment work so the font fragment can be found.
        creator.binding.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val fontTab = creator.supportFragmentManager.fragments.filterIsInstance<DiyFontFragment>().first()
        val list = fontTab.requireView().findViewById<RecyclerView>(R.id.recyclerList)!!
        // Polls until the list holds more than one item and the last position is bound to a view
        // holder, since a click needs a laid-out itemView.
        ImageCropActivityTest.waitFor { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick() // Clock: downloaded, then chosen
        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        // Waits until customTheme2 names the font "Clock". It then advances the main looper one
        // more second of virtual time so work posted after the selection runs before saving.
        ImageCropActivityTest.waitFor { model.customTheme2.font?.fontName == "Clock" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric records a started intent instead of launching it, so the completion activity
        // is built by hand from nextStartedActivity.
        creator.binding.tvSave.performClick()
        val save = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java,
            shadowOf(creator).nextStartedActivity).setup().get()
        val unlock = ViewModelProvider(save)[DiyUnlockSharedViewModel::class.java]
        save.binding.btnAction.performClick() // save
        // The same button is tapped twice; the theme state event reaching type 2 is what the test
        // waits for between the save tap and the apply tap.
        ImageCropActivityTest.waitFor { unlock.themeStateEvent.value!!.type == 2 }
        save.binding.btnAction.performClick() // apply
        // The server stops before the keyboard is built, so the keyboard cannot fetch anything
        // more and can only draw with what was already downloaded.
        server.stop(0)

        // Only create() is run; the test then calls onCreateInputView and onStartInputView itself,
        // in the order an editor would trigger them.
        val ime = Robolectric.buildService(LatinIME::class.java).create().get()
        val inputView = ime.onCreateInputView()
        ime.onStartInputView(EditorInfo(), false)
        // The width is exactly 1080 px and the height spec 0 is UNSPECIFIED, so the view picks its
        // own height, which layout then applies.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
        val keyboard = ime.uiManager.keyboardView
        val drawn = HashMap<String, Typeface?>()
        // The canvas draws nothing itself. Its drawText override records, for each label text, the
        // typeface of the paint used; a text drawn twice keeps the last one.
        keyboard.draw(object : Canvas(Bitmap.createBitmap(1080, keyboard.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                drawn[text] = paint.typeface
            }
        })
        // The cast throws ClassCastException if the applied theme is not a CustomTheme.
        val applied = ThemeManager.getInstance().currentTheme as CustomTheme
        assertEquals("Clock", applied.font.fontName)
        // Label "a" must be drawn with exactly the typeface object the applied font returns, not
        // the system default.
        assertNotSame(Typeface.DEFAULT, drawn["a"])
        assertSame(applied.font.getTypeface(app), drawn["a"])
        // The next start reads the applied theme back with its font.
        assertEquals(applied.font.path, ThemeSettingUtil.restoreCustomThemeSetting(app)?.font?.path)
    }

    @Test
    fun aFontDownloadThatFailedOfflineWorksOnTheNextTap() {
        // The font bytes come from the test classpath.
        val ttf = javaClass.classLoader!!.getResourceAsStream("fonts/AndroidClock.ttf")!!.readBytes()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        // Only the .ttf path matters here; every other request gets an empty section list.
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path.endsWith(".ttf")) ttf
            else """{"errCode":"0","success":true,"data":{"sections":[]}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        DatasetRemoteDataSource.baseUrl = "$url/"
        val app = RuntimeEnvironment.getApplication()
        // The view model is built straight on the application, with no activity around it.
        val model = DiyFontViewModel(app)
        // The download URL points at this server, so the retry below can succeed once the network
        // is marked online.
        val font = Font().apply { fontKey = "clock"; fontName = "Clock"; downloadUr = "$url/clock.ttf" }
        val item = DiyFontInfoItem(FontInfo("Clock", null, "hiFont", "", false, 3).also { it.font = font }, Lock(0))
        model.downloadFont(item) // offline: the download fails
        // A null value keeps the wait going, because null?.hasSuccess == false is false; only a
        // real failed download result ends it.
        ImageCropActivityTest.waitFor { model.downloadItems.value?.hasSuccess == false }

        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The same item is passed again after INTERNET is added; the assertion below requires that
        // an earlier failure does not block a retry of that item.
        model.downloadFont(item)
        ImageCropActivityTest.waitFor { model.downloadItems.value?.hasSuccess == true }
        // stop(0) waits for no open exchange before closing the server.
        server.stop(0)
    }
}
