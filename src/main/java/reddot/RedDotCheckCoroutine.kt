/*
 * Decides on each call whether the new-theme red dot shows, keeping its enabled flag, show count
 * and last reset time in NewThemeHelper fields and in shared preferences. The first call on a new
 * day turns the dot on with count 1. Later calls that day count up while the dot is on. The
 * notifyRed listeners are called on the main dispatcher only when the flag changes.
 */
package reddot

import com.bralerix.newtheme.NewThemeHelper
import com.bralerix.utils.app.SharedPreferencesUtils
import com.tallatro.util.DataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun redDotCheck() {
    val currentTime = System.currentTimeMillis()
    // A zero in memory means the time is not loaded yet, so the saved time is read before the day
    // comparison.
    if (NewThemeHelper.redShowTime == 0L) {
        NewThemeHelper.redShowTime =
            SharedPreferencesUtils.getLong("pref_new_theme_red_show_time", 0)
    }
    val lastRedShowTime = NewThemeHelper.redShowTime
    if (DataUtils.isDifferentDay(currentTime, lastRedShowTime)) { // 第一次进入新的一天
        val lastValue = NewThemeHelper.enableRed
        NewThemeHelper.enableRed = true
        NewThemeHelper.redShowCount = 1
        NewThemeHelper.redShowTime = currentTime
        SharedPreferencesUtils.setLong(
            "pref_new_theme_red_show_time",
            NewThemeHelper.redShowTime
        )
        SharedPreferencesUtils.setBoolean("pref_new_theme_red_enable", NewThemeHelper.enableRed ?: true)
        SharedPreferencesUtils.setInt(
            "pref_new_theme_red_count",
            NewThemeHelper.redShowCount ?: 1
        )
        // lastValue was read before the reset, so a dot that was already on is not announced
        // again.
        if (lastValue != true) { // 由false或null变为了true
            withContext(Dispatchers.Main) {
                NewThemeHelper.notifyRed(true)
            }
        }
    } else {
        val lastValue = NewThemeHelper.enableRed
        // Missing in-memory values are loaded lazily: the flag defaults to true and the count to
        // 0.
        if (NewThemeHelper.enableRed == null) {
            NewThemeHelper.enableRed =
                SharedPreferencesUtils.getBoolean("pref_new_theme_red_enable", true)
        }
        if (NewThemeHelper.redShowCount == null) {
            NewThemeHelper.redShowCount =
                SharedPreferencesUtils.getInt("pref_new_theme_red_count", 0)
        }
        if (NewThemeHelper.enableRed == true) {
            NewThemeHelper.redShowCount = (NewThemeHelper.redShowCount ?: 0) + 1
            // Example: a new day sets the count to 1, the next three same-day calls raise it to 2,
            // 3 and 4, and the fourth of them turns the dot off.
            if ((NewThemeHelper.redShowCount ?: 0) >= 4) {
                NewThemeHelper.enableRed = false
                SharedPreferencesUtils.setBoolean(
                    "pref_new_theme_red_enable",
                    NewThemeHelper.enableRed == true
                )
            }
        }
        // A null flag that is loaded as true also counts as a change and triggers a notification.
        if (lastValue != NewThemeHelper.enableRed) { // 红点状态发生了变化
            withContext(Dispatchers.Main) {
                NewThemeHelper.notifyRed(NewThemeHelper.enableRed ?: true)
            }
        }
    }
}
