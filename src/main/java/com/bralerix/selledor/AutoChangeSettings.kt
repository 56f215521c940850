/*
 * Keeps the auto-change state in the "auto_wallpaper_settings" preferences: the chosen setting as
 * JSON, the setting the alarm was made for, and the index of the next image. Setting wallpaperData
 * resets the index and tells the registered listeners. needChange lets the caller decide whether
 * to reschedule, getSelleDorReceive gives the broadcast the alarm fires, and changeToNext does one
 * step of the rotation.
 */
package com.bralerix.selledor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.bralerix.application.ApplicationHelper
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import com.bralerix.selledor.data.SelleDorUserSetting
import com.google.gson.Gson
import com.kk.wallpaper.pack.download
import com.kk.wallpaper.pack.setAsWallpaper
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The automatic wallpaper change: the chosen images with their setting, the alarm that fires the
 * change, and the change itself (the next chosen image becomes the wallpaper).
 */
object AutoChangeSettings {

    interface OnResourceChangeListener {
        fun onResourceChanged(data: SelleDorUserSetting?)
    }

    const val ACTION_AUTO_CHANGE = "com.bralerix.selledor.action.AUTO_CHANGE"
    private const val PREFS = "auto_wallpaper_settings"
    private const val KEY_DATA = "user_setting"
    private const val KEY_ALARM_SETTING = "alarm_setting"
    private const val KEY_INDEX = "next_index"
    private const val REQUEST_CODE = 7001

    private val gson = Gson()
    /**
     * Copy-on-write, so a listener can add or remove listeners while it is being notified.
     */
    private val listeners = CopyOnWriteArrayList<OnResourceChangeListener>()

    private fun prefs() =
        ApplicationHelper.getInstance().context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The images and setting of the running automatic change; null when none was started. */
    var wallpaperData: SelleDorUserSetting?
        get() = prefs().getString(KEY_DATA, null)?.let {
            try {
                gson.fromJson(it, SelleDorUserSetting::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // A null value removes the stored JSON, and the index goes back to 0 so a new choice
            // starts at its first image; listeners hear of it on the caller's thread.
            prefs().edit().putString(KEY_DATA, value?.let { gson.toJson(it) }).putInt(KEY_INDEX, 0).apply()
            listeners.forEach { it.onResourceChanged(value) }
        }

    fun addListener(listener: OnResourceChangeListener) {
        // Identity, not equals, decides duplicates, so the same object is added at most once.
        if (listeners.none { isSameListener(it, listener) }) listeners.add(listener)
    }

    fun removeListener(listener: OnResourceChangeListener) {
        listeners.removeAll { isSameListener(it, listener) }
    }

    fun isSameListener(listener: OnResourceChangeListener, other: OnResourceChangeListener): Boolean =
        listener === other

    /** True when [setting] differs from the one the current alarm was set for; remembers it. */
    fun needChange(setting: SelleDorSetting): Boolean {
        val last = prefs().getString(KEY_ALARM_SETTING, null)?.let {
            try {
                gson.fromJson(it, SelleDorSetting::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // An absent or unreadable stored setting counts as changed; an unchanged one writes
        // nothing and returns false.
        if (last != null && !last.isChange(setting)) return false
        prefs().edit().putString(KEY_ALARM_SETTING, gson.toJson(setting)).apply()
        return true
    }

    fun getSelleDorReceive(context: Context): PendingIntent {
        val intent = Intent(context, SelleDorReceiver::class.java).setAction(ACTION_AUTO_CHANGE)
        // The fixed request code and action make every call name the same PendingIntent, so one
        // built later can cancel or replace an alarm set earlier.
        return PendingIntent.getBroadcast(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Seconds from [currentTime] to the next time of day named by [item] ("HH:mm"); 0 for the
     * never entry or a name that is not a time.
     */
    fun getSpecificAutoTime(item: SelleDorSpecificTimeItem, currentTime: Long): Long {
        if (item.name == SelleDorSetting.DEFAULT_TIME_NAME) return 0
        val parts = item.name.split(":")
        val hour = parts.getOrNull(0)?.toIntOrNull() ?: return 0
        val minute = parts.getOrNull(1)?.toIntOrNull() ?: return 0
        val next = Calendar.getInstance().apply {
            timeInMillis = currentTime
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // An equal or earlier time moves to tomorrow: at exactly 22:30:00, "08:15" gives 9 h
            // 45 min = 35100 seconds, and "22:30" itself gives 86400.
            if (timeInMillis <= currentTime) add(Calendar.DAY_OF_YEAR, 1)
        }
        // Integer division drops the leftover milliseconds of currentTime.
        return (next.timeInMillis - currentTime) / 1000
    }

    /**
     * Sets the next chosen (and unlocked) image as the wallpaper, in turn. Returns false when
     * nothing is chosen or the image cannot be fetched or set.
     */
    suspend fun changeToNext(context: Context): Boolean {
        val items = wallpaperData?.wallContent?.list?.filter { it.isSelect && !it.isLocked }
        if (items.isNullOrEmpty()) return false
        // The modulo keeps an index saved for a longer list in range, e.g. a stored 5 with 3
        // images picks index 2.
        val index = prefs().getInt(KEY_INDEX, 0) % items.size
        val file = items[index].url.download(context) ?: return false
        val done = setAsWallpaper(context, file)
        // The index moves on only after success, so a failed download or set retries the same
        // image next time; with 3 images, index 2 wraps to 0.
        if (done) prefs().edit().putInt(KEY_INDEX, (index + 1) % items.size).apply()
        return done
    }
}
