/*
 * Adds the splash fragment on first creation and passes GDPR completion and load progress to it,
 * found by tag. openMain() hands every extra of the launch intent to the main screen and then
 * finishes. A launcher intent arriving at a task that is already running finishes at once.
 */
package com.bralerix.ui.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bralerix.ext.KEY_SOURCE
import com.bralerix.ui.BaseActivity
import com.bralerix.ui.entry.splash.SplashFragment
import com.bralerix.ui.gdpr.GdprHelper
import com.bralerix.utils.IntentPack

/**
 * The launcher. It shows the splash ([SplashFragment]) and then opens the main screen with this
 * intent's extras: the tab to show (`key_target`, `key_child_tab`), push and deep-link extras, and
 * an intent to start next (`key_intent`).
 */
class EntryActivity : BaseActivity(), GdprHelper.GdprListener {

    companion object {
        /** The main screen, named by class so the launcher does not load it before it is needed. */
        const val MAIN_ACTIVITY = "com.bralerix.ui.main.MainActivity"

        /**
         * openMain copies all extras, so this source extra reaches the main screen.
         */
        @JvmStatic
        fun newIntent(context: Context, source: String): Intent =
            Intent(context, EntryActivity::class.java).putExtra(KEY_SOURCE, source)

        /** Goes through the launcher, then starts [target]. */
        @JvmStatic
        fun newIntent(context: Context, target: Intent): Intent =
            Intent(context, EntryActivity::class.java)
                .putExtra(SplashLauncher.KEY_INTENT, IntentPack.pack(target))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Looked up by tag on each use, so it finds the fragment restored after recreation; when it is
     * absent, progress is 0 and the GDPR result is dropped.
     */
    private val splashFragment: SplashFragment?
        get() = supportFragmentManager.findFragmentByTag(SplashFragment.TAG) as? SplashFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A second tap on the home icon while the app runs brings the existing task forward.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            // Returning right away keeps a splash from being added to an activity that is already
            // finishing.
            finish()
            return
        }
        // After recreation the fragment manager restores the splash, and replacing it again would
        // start a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SplashFragment(), SplashFragment.TAG)
                .commit()
        }
    }

    override fun finishGdpr(isRequested: Boolean) {
        // isRequested is not used; the splash is told either way.
        splashFragment?.onGdprFinished()
    }

    override fun getLoadProgress(): Int = splashFragment?.progress ?: 0

    /** Opens the main screen with this intent's extras and closes the launcher. */
    fun openMain() {
        // Once finish() has run, later calls start nothing, so the main screen opens only once.
        if (isFinishing) {
            return
        }
        val main = Intent().setClassName(this, MAIN_ACTIVITY)
        intent.extras?.let { main.putExtras(it) }
        // If a main screen is already in the task, the activities above it close and it gets this
        // intent in onNewIntent instead of a new instance starting.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(main)
        finish()
    }
}
