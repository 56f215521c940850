/*
 * Checks the automatic wallpaper change outside its screen. AutoChangeSettings holds the chosen
 * images and interval, startAlarm schedules the next change, and firing that alarm sets an image
 * through WallpaperManager, which RecordingWallpaperManager records. A second test checks
 * getSpecificAutoTime, which counts seconds from a given moment to the next occurrence of a clock
 * time.
 */
package com.bralerix.selledor

import android.app.AlarmManager
import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorUserSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.bralerix.testing.RecordingWallpaperManager
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWallpaperManager::class])
class AutoWallpaperChangeTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun image(name: String, color: Int): String {
        // A solid 40 by 80 bitmap, so any pixel read back identifies the image; PNG keeps the
        // colour exact.
        val bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(app.filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun systemWallpaper(manager: WallpaperManager): Bitmap? = RecordingWallpaperManager.system

    @Test
    fun alarmFiresAndSetsTheNextChosenImage() {
        // The recorder's state is held on the class, so it is cleared before use.
        RecordingWallpaperManager.reset()
        val red = image("red.png", Color.RED)
        val blue = image("blue.png", Color.BLUE)
        AutoChangeSettings.wallpaperData = SelleDorUserSetting(
            SelleDorSetting(intervalName = "1 Hour"),
            SelleDorContent("auto1", "Auto", red, listOf(SelleDorChildItem(red, select = true), SelleDorChildItem(blue, select = true)))
        )
        val before = System.currentTimeMillis()
        runBlocking { startAlarm(true) }

        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarmManager.peekNextScheduledAlarm()
        assertNotNull(alarm)
        // The "1 Hour" interval puts the alarm at least 3,600,000 ms after the time taken before
        // scheduling.
        assertTrue(alarm!!.triggerAtMs >= before + 3600_000L)

        val wallpaperManager = WallpaperManager.getInstance(app)
        // Nothing has been set yet, so a bitmap seen later comes from the alarm.
        assertNull(systemWallpaper(wallpaperManager))
        alarmManager.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        var bitmap: Bitmap? = null
        val end = System.currentTimeMillis() + 30_000
        // The change may finish after the looper first goes idle, so this polls for up to 30 s,
        // idling between checks.
        while (bitmap == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            bitmap = systemWallpaper(wallpaperManager)
        }
        assertNotNull(bitmap)
        // Red, the first selected image, is the one set.
        assertEquals(Color.RED, bitmap!!.getPixel(5, 5))
    }

    @Test
    fun specificTimeCountsToTheNextOccurrence() {
        val cal = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 22); set(java.util.Calendar.MINUTE, 30)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }
        val now = cal.timeInMillis
        // At 22:30, "23:00" is 30 minutes ahead, 1,800 s; "22:00" has passed, so it counts to the
        // next day, 23 h 30 min, 84,600 s; the default name gives 0.
        assertEquals(30 * 60L, AutoChangeSettings.getSpecificAutoTime(com.bralerix.selledor.data.SelleDorSpecificTimeItem("23:00"), now))
        assertEquals(23 * 3600L + 30 * 60L, AutoChangeSettings.getSpecificAutoTime(com.bralerix.selledor.data.SelleDorSpecificTimeItem("22:00"), now))
        assertEquals(0L, AutoChangeSettings.getSpecificAutoTime(com.bralerix.selledor.data.SelleDorSpecificTimeItem(SelleDorSetting.DEFAULT_TIME_NAME), now))
    }
}
