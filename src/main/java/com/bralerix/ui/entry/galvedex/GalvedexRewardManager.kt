/*
 * Decides whether the partner page may stand in for a rewarded ad, then builds and opens it. Two
 * server configs, stored by fetchRewardConfig, feed every check. isRewardEnable and
 * isTimeoutEnable gate launchReward, which builds the page intent and starts it on the caller's
 * result launcher. The daily reward count lives in private preferences, written by increaseReward
 * and read by todayRewardCount. Until a config has been stored, every check on it is false and the
 * timeout is MAX_TIMEOUT_TIME.
 */
package com.bralerix.ui.entry.galvedex

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.partner.GalveDexRewardConfig
import com.bralerix.data.model.partner.GalveDexRewardTimeoutConfig
import com.bralerix.data.source.remote.PartnerRemoteDataSource
import com.bralerix.plugin.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The partner page offered in place of a rewarded ad. Request [PartnerWebPageActivity.REQUEST_REWARD]
 * (1) is the page itself, at most [MAX_REWARD_COUNT] rewards a day within the config's show time;
 * request [PartnerWebPageActivity.REQUEST_REWARD_TIMEOUT] (2) is the fallback opened when a rewarded
 * ad takes longer than the timeout config allows. The page answers with `galvedex_reward_result`.
 */
object GalvedexRewardManager {

    /** The longest wait, in ms, for a rewarded ad when no timeout is configured. */
    const val MAX_TIMEOUT_TIME = 10_000L

    /** Seconds a screen waits for a rewarded ad before giving up on it. */
    const val REWARD_LIMIT = 10

    /** Rewards through the partner page per day. */
    const val MAX_REWARD_COUNT = 5

    /**
     * The day key holds the stamp from today() and the count key holds the rewards granted on that
     * day. A new day is detected by comparing stamps.
     */
    private const val PREFS = "galvedex_reward"
    private const val KEY_DAY = "day"
    private const val KEY_COUNT = "count"

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later preload calls still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Volatile
    private var rewardConfig: GalveDexRewardConfig? = null

    @Volatile
    private var timeoutConfig: GalveDexRewardTimeoutConfig? = null

    /** Loads both configs (again when [force]). */
    suspend fun fetchRewardConfig(force: Boolean = false) {
        // Without force, a loaded config is kept. A null result leaves the field null, so the next
        // call asks again. The two requests run one after the other.
        if (force || rewardConfig == null) {
            rewardConfig = PartnerRemoteDataSource.getRewardConfig()
        }
        if (force || timeoutConfig == null) {
            timeoutConfig = PartnerRemoteDataSource.getTimeoutConfig()
        }
    }

    /** Reads both configs again from the server, for a screen that is about to offer a reward. */
    suspend fun read(context: Context) {
        fetchRewardConfig(force = true)
    }

    /** Loads the configs in the background, for a screen that will need them soon. */
    @JvmStatic
    fun preload() {
        // Returns at once, so a check made before the fetch finishes still sees the old configs.
        scope.launch { fetchRewardConfig() }
    }

    /** The timeout fallback page can be opened: its config is on and has a link. */
    @JvmStatic
    fun isTimeoutEnable(): Boolean = timeoutConfig?.let { it.enable && !it.link.isNullOrEmpty() } == true

    /**
     * This property's getter would otherwise share its JVM name and signature with the
     * isTimeoutEnable function, so it is renamed. The same holds for timeout and timeoutMillis
     * below.
     */
    @get:JvmName("timeoutEnabled")
    val isTimeoutEnable: Boolean
        get() = isTimeoutEnable()

    /** How long, in ms, to wait for a rewarded ad before opening the timeout page. */
    @JvmStatic
    fun getTimeout(): Long = timeoutConfig?.timeout?.takeIf { it > 0 }?.let { it * 1000L } ?: MAX_TIMEOUT_TIME

    /**
     * Example: a configured timeout of 5 gives 5000 ms. A value of 0, a negative value, or no
     * config gives MAX_TIMEOUT_TIME.
     */
    @get:JvmName("timeoutValue")
    val timeout: Long
        get() = getTimeout()

    @JvmStatic
    fun getTimeoutMillis(): Long = getTimeout()

    @get:JvmName("timeoutMillisValue")
    val timeoutMillis: Long
        get() = getTimeout()

    /** The partner page can stand in for a rewarded ad now: config on, within its show time, under today's limit. */
    @JvmStatic
    fun isRewardEnable(): Boolean {
        // Example: with four rewards already granted today, one more is allowed; after the fifth,
        // this returns false for the rest of the day.
        val config = rewardConfig ?: return false
        return config.enable && !config.link.isNullOrEmpty() &&
            isInShowTime(config.showTime, Calendar.getInstance()) && todayRewardCount() < MAX_REWARD_COUNT
    }

    /** Counts one reward granted through the partner page today. */
    @JvmStatic
    fun increaseReward() {
        val prefs = prefs()
        val day = today()
        // A stored day other than today restarts the count, so the first reward of a day writes 1.
        val count = if (prefs.getInt(KEY_DAY, -1) == day) prefs.getInt(KEY_COUNT, 0) else 0
        // apply updates the in-memory preferences at once, so todayRewardCount sees the new count
        // straight away.
        prefs.edit().putInt(KEY_DAY, day).putInt(KEY_COUNT, count + 1).apply()
    }

    @JvmStatic
    fun todayRewardCount(): Int {
        val prefs = prefs()
        return if (prefs.getInt(KEY_DAY, -1) == today()) prefs.getInt(KEY_COUNT, 0) else 0
    }

    /** The page for the timeout fallback; null when that config has no link. */
    @JvmStatic
    fun createTimeoutIntent(context: Context): Intent? {
        val config = timeoutConfig ?: return null
        val link = config.link?.takeIf { it.isNotEmpty() } ?: return null
        return PartnerWebPageActivity.newIntent(context, context.getString(R.string.web_title_galvedex), link, config.duration)
            .putExtra(PartnerWebPageActivity.EXTRA_REQUEST, PartnerWebPageActivity.REQUEST_REWARD_TIMEOUT)
    }

    /** The partner page that grants the reward itself; null when that config has no link. */
    @JvmStatic
    fun createRewardIntent(context: Context): Intent? {
        val config = rewardConfig ?: return null
        val link = config.link?.takeIf { it.isNotEmpty() } ?: return null
        return PartnerWebPageActivity.newIntent(context, context.getString(R.string.web_title_galvedex), link, config.duration)
            .putExtra(PartnerWebPageActivity.EXTRA_REQUEST, PartnerWebPageActivity.REQUEST_REWARD)
    }

    /** Opens the timeout fallback page for a result, when it is enabled. */
    @JvmStatic
    fun openTimeoutPage(activity: Activity, launcher: ActivityResultLauncher<Intent>?, trackSpec: TrackSpec? = null) {
        launchReward(activity, launcher, PartnerWebPageActivity.REQUEST_REWARD_TIMEOUT)
    }

    /** Opens the partner page for [requestCode] (1 reward, 2 timeout fallback) for a result. */
    @JvmStatic
    fun launchReward(activity: Activity, launcher: ActivityResultLauncher<Intent>?, requestCode: Int) {
        if (activity.isFinishing || launcher == null) {
            return
        }
        // Any code other than REQUEST_REWARD_TIMEOUT takes the reward branch. A disabled config or
        // a null intent returns silently, so no result comes back to the launcher.
        val intent = if (requestCode == PartnerWebPageActivity.REQUEST_REWARD_TIMEOUT) {
            if (!isTimeoutEnable()) return
            createTimeoutIntent(activity)
        } else {
            if (!isRewardEnable()) return
            createRewardIntent(activity)
        } ?: return
        launcher.launch(intent)
    }

    @JvmStatic
    fun showReward(activity: Activity, launcher: ActivityResultLauncher<Intent>?, requestCode: Int) =
        launchReward(activity, launcher, requestCode)

    /** [showTime] "HH:mm-HH:mm" holds [now]'s time of day (a window may pass midnight); a bad value never holds. */
    fun isInShowTime(showTime: String, now: Calendar): Boolean {
        // Example: "22:00-06:00" gives start 1320 and end 360. Because start > end, the window
        // passes midnight, so 23:30 (1410) and 05:59 (359) hold and 06:00 does not.
        val parts = showTime.split("-")
        if (parts.size != 2) return false
        val start = minutesOf(parts[0]) ?: return false
        val end = minutesOf(parts[1]) ?: return false
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // The end minute is excluded, and equal start and end make an empty window that never
        // holds.
        return if (start <= end) minute in start until end else minute >= start || minute < end
    }

    private fun minutesOf(hhmm: String): Int? {
        // Blanks around each time are trimmed. An hour of 24 is accepted, so "18:00-24:00" ends at
        // 1440 and holds through 23:59.
        val p = hhmm.trim().split(":")
        if (p.size != 2) return null
        val h = p[0].toIntOrNull() ?: return null
        val m = p[1].toIntOrNull() ?: return null
        if (h !in 0..24 || m !in 0..59) return null
        return h * 60 + m
    }

    private fun today(): Int {
        val c = Calendar.getInstance()
        // The day of the year is at most 366, so multiplying the year by 1000 gives each day its
        // own number; for example, day 45 of year Y becomes Y*1000+45.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
    }

    private fun prefs() = ApplicationHelper.getInstance().context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
