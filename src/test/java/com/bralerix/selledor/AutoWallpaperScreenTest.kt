/*
 * Runs the automatic-change detail screen from start to finish. A local HTTP server answers the
 * detail request with two local image files, the view model loads them, and the test clicks
 * through the start button and two dialogs. It then checks that the first image became the system
 * wallpaper, that AutoChangeSettings holds the chosen content, and that the next change is
 * scheduled about an hour ahead. waitFor polls a condition for up to 30 s while idling the main
 * looper, for work that needs more than one idle.
 */
package com.bralerix.selledor

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import com.bralerix.testing.RecordingWallpaperManager
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** The automatic-change screen, fed from a content server on this machine, starts the change. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class AutoWallpaperScreenTest {

    private fun image(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Clicks a view inside the dialog's window; if the dialog or the view is missing, the non-null
     * assertions throw.
     */
    private fun DialogFragment.click(id: Int) = dialog!!.findViewById<View>(id)!!.performClick()

    @Test
    fun startingTheChangeSetsTheFirstImageAndSchedulesTheNext() {
        RecordingWallpaperManager.reset()
        // Robolectric's alarm manager is set to report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val green = image("green.png", Color.GREEN)
        val blue = image("blue.png", Color.BLUE)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v1/wallpaper/detail") { ex ->
                val json = """{"errCode":"0","success":true,"data":{"item":{"title":"Sea","type":7,"thumbUrl":"$green",
                    "key":"sea","content":{"image_list":["$green","$blue"]}}}}""".toByteArray()
                ex.sendResponseHeaders(200, json.size.toLong())
                ex.responseBody.use { it.write(json) }
            }
            start()
        }
        // The data source's base URL is pointed at the port the local server was given.
        DatasetRemoteDataSource.baseUrl = "http://127.0.0.1:${server.address.port}/"

        val intent = Intent(RuntimeEnvironment.getApplication(), AutoWallpaperDetailActivity::class.java)
            .putExtra("request_key", "sea").putExtra("key_name", "Sea")
        val activity = Robolectric.buildActivity(AutoWallpaperDetailActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[AutoWallpaperViewModel::class.java]
        waitFor { viewModel.loading.value == false }
        // Both images in image_list count as selected, giving 2.
        assertEquals(2, viewModel.selectCount.value)
        viewModel.setSelleDorSetting(SelleDorSetting(intervalName = "1 Hour"))

        // Clicks are taken once the screen has been up for the single-click interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tvStart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("AutoWallpaperSelectDialog") as DialogFragment).click(R.id.tvStart)
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("set_as") as DialogFragment).click(R.id.setAsWallpaperTV)
        // Choosing the wallpaper target ends with the activity finishing, which marks the work as
        // done.
        waitFor { activity.isFinishing }

        assertEquals(Color.GREEN, RecordingWallpaperManager.system!!.getPixel(3, 3))
        assertEquals("sea", AutoChangeSettings.wallpaperData?.wallContent?.key)
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertNotNull(alarm)
        // 3,500,000 ms is 100 s short of the hour, leaving room for time spent since scheduling.
        assertTrue(alarm!!.triggerAtMs > System.currentTimeMillis() + 3500_000L)
        server.stop(0)
    }
}
