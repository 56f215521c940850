/*
 * Schedules the next automatic wallpaper change as an exact wake-up alarm based on the stored
 * auto-change setting. It returns early when there is no context or setting, when both names are
 * the default, or when needChange rejects the setting and force is false. Otherwise it cancels the
 * pending broadcast, and an interval setting takes precedence over a specific-time one.
 */
package com.bralerix.selledor

import android.app.AlarmManager
import android.content.Context
import android.util.Log
import androidx.core.app.AlarmManagerCompat
import com.bralerix.application.ApplicationHelper
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.utils.app.SharedPreferencesUtils

suspend fun startAlarm(force: Boolean) {
    val context = ApplicationHelper.getInstance().context ?: return
    val setting = AutoChangeSettings.wallpaperData?.setting ?: return
    // Returning here leaves any earlier alarm in place, since cancel has not run yet.
    if (setting.intervalName == SelleDorSetting.DEFAULT_TIME_NAME && setting.specificName == SelleDorSetting.DEFAULT_TIME_NAME) {
        Log.d("AutoChangeSettings", "startAlarm() intervalName = DEFAULT_TIME_NAME, specificName = DEFAULT_TIME_NAME")
        return
    }
    if (!force && !AutoChangeSettings.needChange(setting)) {
        Log.d("AutoChangeSettings", "startAlarm() isChange false")
        return
    }
    val pendingIntent = AutoChangeSettings.getSelleDorReceive(context)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        ?: return
    // Cancelled before rescheduling so that at most one alarm for this PendingIntent remains; if
    // no matching item is found below, none stays set.
    alarmManager.cancel(pendingIntent)
    if (setting.intervalName != SelleDorSetting.DEFAULT_TIME_NAME) {
        val intervalTimeItem =
            SelleDorSetting.intervalTimeItems.find { it.name == setting.intervalName }
        intervalTimeItem?.let {
            val currentTime = System.currentTimeMillis()
            // it.time is treated as seconds; for example, 3600 sets the alarm 3,600,000 ms after
            // now.
            val next = currentTime + (it.time * 1000)
            // The start time is saved before scheduling in both branches.
            SharedPreferencesUtils.setLong("pref_auto_wall_current_time", currentTime)
            try {
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    next,
                    pendingIntent
                )
            } catch (e: Exception) {
                // A scheduling failure is only logged, so the alarm stays cancelled while the
                // stored time has already been updated.
                e.printStackTrace()
                Log.e("AutoChangeSettings", "startAlarm() intervalName error " + e.message)
            }
            Log.d(
                "AutoChangeSettings",
                "startAlarm() intervalName = ${it.name}, intervalTime=${it.time}"
            )
        }
    } else if (setting.specificName != SelleDorSetting.DEFAULT_TIME_NAME) {
        val specificTimeItem = SelleDorSetting.specificTimeItems.find { it.name == setting.specificName }
        specificTimeItem?.let {
            val currentTime = System.currentTimeMillis()
            SharedPreferencesUtils.setLong("pref_auto_wall_current_time", currentTime)
            try {
                val autoTime = AutoChangeSettings.getSpecificAutoTime(it, currentTime)
                // A non-positive result from getSpecificAutoTime schedules nothing, leaving the
                // alarm cancelled.
                if (autoTime > 0) {
                    val next = currentTime + autoTime * 1000
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        alarmManager,
                        AlarmManager.RTC_WAKEUP,
                        next,
                        pendingIntent
                    )
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
            Log.d("AutoChangeSettings", "startAlarm() specificName = ${it.name}")
        }
    }
}
