/*
 * Runs WallpaperDetailNewActivity against a local HttpServer whose resource endpoint points at a
 * yellow PNG written to app storage. RecordingWallpaperManager stands in for the wallpaper
 * service, and its recorded bitmaps are read back. Each test opens the activity through open,
 * which waits until exactly one of the set-up and unlock buttons is visible. The test then clicks
 * through dialogs while idling the main looper. The four tests cover setting a served picture on
 * both screens, setting the built-in drawable, the unlock sheet of a locked wallpaper, and the
 * reward-timeout page.
 */
package com.bralerix.ui.wallpaper.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.manager.wallpaperId
import com.bralerix.testing.RecordingWallpaperManager
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.kika.kikaguide.moduleBussiness.Lock
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The wallpaper detail: its picture from a content server on this machine, set as wallpaper. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordingWallpaperManager::class])
class WallpaperDetailNewActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Path of the PNG made in serve. It is used both in the served JSON and in the Wallpaper
     * objects the tests pass in.
     */
    private lateinit var picture: String

    @Before
    fun serve() {
        RecordingWallpaperManager.reset()
        // A 40×80 bitmap erased to yellow, saved as PNG at quality 100, gives pixels the tests can
        // recognise after the picture is set.
        picture = File(app.filesDir, "sunset.png").apply {
            outputStream().use {
                Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }.path
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v1/wallpaper/resource") { ex ->
                val key = ex.requestURI.query.substringAfter("key=")
                // Only the key "locked" gets a lock object of type 1 in the reply.
                val lock = if (key == "locked") ""","lock":{"type":1}""" else ""
                val json = """{"errCode":"0","success":true,"data":{"item":{"title":"Sunset","type":1,
                    "thumbUrl":"$picture","key":"$key","content":{"imageUrl":"$picture"}$lock}}}""".toByteArray()
                ex.sendResponseHeaders(200, json.size.toLong())
                ex.responseBody.use { it.write(json) }
            }
            start()
        }
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    private fun open(wallpaper: Wallpaper): WallpaperDetailNewActivity {
        // The intent carries a one-item list whose only entry is also the selected wallpaper.
        val intent = WallpaperDetailNewActivity.newIntent(app, arrayListOf(wallpaper), wallpaper, "wallpaper_page_Cute", 1)
        val activity = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, intent).setup().get()
        // The loop keeps going while both views share a visibility, including both being absent.
        // It gives up after 30 seconds and returns the activity either way.
        val end = System.currentTimeMillis() + 30_000
        // The layout shows both buttons until the wallpaper's status arrives; then exactly one stays.
        while (System.currentTimeMillis() < end &&
            (activity.findViewById<View>(R.id.ivSetup)?.visibility == View.VISIBLE) ==
            (activity.findViewById<View>(R.id.ivUnlock)?.visibility == View.VISIBLE)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun setsTheWallpaperAndKeepsItInTheHistory() {
        val activity = open(Wallpaper("sunset", "Sunset", 1, null, picture, null, null, State()))
        // The downloaded picture shows in the preview's WallpaperLayout, which was started before it arrived.
        val shown = activity.findViewById<ViewGroup>(R.id.wallpaperLayout)!!.getChildAt(0) as ImageView
        val loaded = System.currentTimeMillis() + 10_000
        while (shown.drawable == null && System.currentTimeMillis() < loaded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(shown.drawable != null)
        // The set button opens the "set_as" dialog, and choosing setAsBothTV is expected to fill
        // both the system and lock bitmaps checked below.
        activity.findViewById<View>(R.id.ivSetup)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("set_as") as DialogFragment)
            .dialog!!.findViewById<View>(R.id.setAsBothTV)!!.performClick()
        val end = System.currentTimeMillis() + 30_000
        // The wait ends once the latest dialog holds btn_rate, or after 30 seconds.
        while (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_rate) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Pixel (2, 2) lies inside the 40×80 yellow picture, so yellow there means the served
        // image itself was set.
        assertEquals(Color.YELLOW, RecordingWallpaperManager.system!!.getPixel(2, 2))
        assertEquals(Color.YELLOW, RecordingWallpaperManager.lock!!.getPixel(2, 2))
        // The wallpaper just set must be first in the local history.
        assertEquals("sunset", WallpapersLocalDataSource.getWallpapers().first().key)
        // The first set wallpaper brings up the rate prompt before the result page.
        assertTrue(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_rate) != null)
    }

    @Test
    fun theBuiltInWallpaperIsSetFromItsDrawable() {
        val activity = open(Wallpaper.internalWallpaper())
        activity.findViewById<View>(R.id.ivSetup)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("set_as") as DialogFragment)
            .dialog!!.findViewById<View>(R.id.setAsWallpaperTV)!!.performClick()
        val end = System.currentTimeMillis() + 30_000
        // The wait ends once a system-screen bitmap has been recorded, or after 30 seconds.
        while (RecordingWallpaperManager.system == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The expected pixel comes from decoding the resource at wallpaperId, compared with the
        // recorded system bitmap at the same point.
        val drawable = BitmapFactory.decodeResource(app.resources, wallpaperId(app.resources))
        assertEquals(drawable.getPixel(2, 2), RecordingWallpaperManager.system!!.getPixel(2, 2))
    }

    @Test
    fun aLockedWallpaperOffersOnlyTheUnlock() {
        // The key "locked" also makes the server's reply carry a lock.
        val activity = open(Wallpaper("locked", "Sunset", 1, null, picture, null, Lock(1), State()))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivUnlock)!!.visibility)
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(activity.findViewById<View>(R.id.ivSetup)!!.isShown)
        activity.findViewById<View>(R.id.ivUnlock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("unlock") != null)
        // Opening the unlock sheet must neither set a wallpaper nor add to the history.
        assertNull(RecordingWallpaperManager.system)
        assertTrue(WallpapersLocalDataSource.getWallpapers().isEmpty())
    }

    @Test
    fun aRewardAdSlowerThanTheTimeoutOpensTheTimeoutPageWhichUnlocks() {
        // A timeout of 1 matches the one-second idleFor below, and the config is fetched before
        // the activity opens.
        RemoteConfigHelper.update(mapOf("galvedex_reward_timeout_config" to """{"enable":true,"timeout":1,"duration":5}"""))
        // runBlocking holds the test until the suspend fetch returns.
        runBlocking { GalvedexRewardManager.fetchRewardConfig(force = true) }
        val activity = open(Wallpaper("locked", "Sunset", 1, null, picture, null, Lock(1), State()))
        activity.findViewById<View>(R.id.ivUnlock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (activity.supportFragmentManager.findFragmentByTag("unlock") as DialogFragment).dialog!!
        sheet.findViewById<View>(R.id.llUnlock)!!.performClick()

        // No reward ad loads, so the timeout page opens for a result after the configured second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = shadowOf(activity).nextStartedActivity!!
        assertEquals(PartnerWebPageActivity::class.java.name, page.component?.className)
        // getIntExtra falls back to 0, so a missing request code fails this check.
        assertEquals(PartnerWebPageActivity.REQUEST_REWARD_TIMEOUT, page.getIntExtra(PartnerWebPageActivity.EXTRA_REQUEST, 0))
        // Feeds back an OK result with a true reward flag, the way the started page would return
        // it.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, Intent()
            .putExtra(PartnerWebPageActivity.EXTRA_REWARD_RESULT, true).putExtra(PartnerWebPageActivity.EXTRA_REQUEST, 2))
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet captured before the page opened is the one expected to show the success text.
        assertEquals(activity.getString(R.string.unlock_wallpaper_success), sheet.findViewById<TextView>(R.id.tvThemeName)!!.text)
    }
}
