/*
 * Builds the intent that opens EntryActivity and starts it. getLauncherIntent puts the whole
 * SplashArgs on the intent and also copies its tab and source into separate extras. Each
 * transportTo overload ends in the Intent-taking one, which adds the task flags and starts the
 * activity; the three-argument overload first packs a follow-up intent with IntentPack.
 * addAppOpenAdStatus and clearAppOpenAdStatus raise and lower one shared flag.
 */
package com.bralerix.ui.entry

import android.content.Context
import android.content.Intent
import com.bralerix.ext.KEY_SOURCE
import com.bralerix.utils.IntentPack

/**
 * Starts the app through its launcher ([EntryActivity]): the splash runs first, then the main
 * screen opens at the tab the [SplashArgs] name and starts any intent carried along.
 */
object SplashLauncher {

    const val KEY_TARGET = "key_target"
    const val KEY_CHILD_TAB = "key_child_tab"
    const val KEY_INTENT = "key_intent"
    const val KEY_SPLASH_ARGS = "key_splash_args"
    const val KEY_APP_OPEN_AD_STATUS = "key_app_open_ad_status"

    /**
     * True from the moment the launcher hands an intent on to another screen until the main screen
     * is back in front: the app-open ad must not show over that screen.
     */
    @Volatile
    @JvmStatic
    var isAppOpenAdSuppressed = false
        private set

    @JvmStatic
    fun getLauncherIntent(context: Context, args: SplashArgs): Intent {
        return Intent(context, EntryActivity::class.java).apply {
            putExtra(KEY_SPLASH_ARGS, args)
            // The tab extras are added only for a real tab. With mainTab -1, neither KEY_TARGET
            // nor KEY_CHILD_TAB is present, and childTab is never sent without its mainTab.
            if (args.mainTab >= 0) {
                putExtra(KEY_TARGET, args.mainTab)
                putExtra(KEY_CHILD_TAB, args.childTab)
            }
            args.source?.let { putExtra(KEY_SOURCE, it) }
        }
    }

    @JvmStatic
    fun transportTo(context: Context, launcherIntent: Intent) {
        // NEW_TASK lets a context that is not an activity start it. CLEAR_TOP removes any screens
        // above an EntryActivity already in the task.
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(launcherIntent)
    }

    @JvmStatic
    fun transportTo(context: Context, args: SplashArgs) {
        transportTo(context, getLauncherIntent(context, args))
    }

    /** Launches through the splash and the main screen, which then starts [target]. */
    @JvmStatic
    fun transportTo(context: Context, args: SplashArgs, target: Intent) {
        val intent = getLauncherIntent(context, args)
        intent.putExtra(KEY_INTENT, IntentPack.pack(target))
        transportTo(context, intent)
    }

    @JvmStatic
    fun addAppOpenAdStatus(intent: Intent) {
        // The intent is marked and the flag raised together; the flag stays up until
        // clearAppOpenAdStatus.
        intent.putExtra(KEY_APP_OPEN_AD_STATUS, true)
        isAppOpenAdSuppressed = true
    }

    @JvmStatic
    fun clearAppOpenAdStatus() {
        isAppOpenAdSuppressed = false
    }
}
