/*
 * Moves the splash progress bar from 0 to 100 on a main-thread timer, then leaves the splash.
 * initObservers starts the consent load and the first tick. Each tick asks GdprHelper whether to
 * hold; if not, it advances and redraws. The tick re-posts itself until the count reaches 100,
 * when finishSplash opens the main screen. onDestroyView cancels any pending tick.
 */
package com.bralerix.ui.entry.splash

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import base.BindingFragment
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.SplashFragmentBinding
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.gdpr.GdprHelper
import com.bralerix.ui.gdpr.GdprType

/**
 * The splash: starts the consent check and counts the loading progress to 100, then hands over to
 * the main screen. While the consent form is up (from [GdprHelper.GDPR_PROGRESS] on) the count
 * holds.
 */
class SplashFragment : BindingFragment<SplashFragmentBinding>() {

    companion object {
        const val TAG = "SplashFragment"
        const val TICK_MS = 30L

        /**
         * An EntryActivity host opens the main screen; any other activity is finished instead.
         */
        @JvmStatic
        fun finishSplash(activity: FragmentActivity) {
            (activity as? EntryActivity)?.openMain() ?: activity.finish()
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    var progress = 0
        private set

    private val tick = object : Runnable {
        override fun run() {
            // With no holds, 100 ticks of 30 ms take about 3 s. Every tick that the consent helper
            // holds adds another 30 ms.
            if (!GdprHelper.waitShowGdprForm(progress)) {
                progress++
                showProgress()
            }
            if (progress >= 100) {
                // A detached fragment skips the hand-over, and because nothing is re-posted, the
                // loop ends here.
                activity?.let { finishSplash(it) }
            } else {
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashFragmentBinding =
        SplashFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        binding.loadingPB.max = 100
        showProgress()
    }

    override fun initObservers() {
        super.initObservers()
        (activity as? GdprHelper.GdprListener)?.let { GdprHelper.loadGdpr(it, GdprType.SPLASH) }
        handler.postDelayed(tick, TICK_MS)
    }

    /** The consent step is over: the count no longer waits for it. */
    fun onGdprFinished() {
        GdprHelper.resetWaitGdpr()
    }

    private fun showProgress() {
        // realBinding may be null once the view is gone; in that case nothing is drawn.
        realBinding?.run {
            loadingPB.progress = progress
            progressTV.text = getString(R.string.splash_loading_progress, progress)
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(tick)
        super.onDestroyView()
    }
}
