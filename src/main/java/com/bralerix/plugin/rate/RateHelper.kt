/*
 * The prompt's state (selected stars, result listener, dialog) lives in one instance; the
 * companion decides from shared preferences whether the prompt is due. show records the show time
 * first, wires each star child to select that many stars, and gives the action button a
 * TargetClickListener built around this helper. The result listener hears at most one answer,
 * because every path that reports clears it right after. The companion accessors hand the inflated
 * views to the key and animator listener classes.
 */
package com.bralerix.plugin.rate

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.browseractions.TargetClickListener
import androidx.core.view.children
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.RatePopupWindowBinding
import com.bralerix.utils.GooglePlay
import com.bralerix.utils.app.SharedPreferencesUtils
import app.rate.RateFeedbackAnimatorListener

/**
 * The rate prompt: stars, then five stars go to the store listing and fewer turn the prompt into a
 * feedback thank-you. It shows until the user has rated once, at most once per [SHOW_INTERVAL_MS].
 */
class RateHelper(private val activity: Activity) {

    companion object {
        /**
         * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
         */
        const val SHOW_INTERVAL_MS = 2 * 24 * 60 * 60 * 1000L

        @JvmStatic
        fun onBackKeyUp(helper: RateHelper) {
            // Reports a below-five answer and drops the listener, so a later close or action
            // reports nothing more. The close button comes through here too.
            helper.listener?.onRated(false)
            helper.listener = null
        }

        @JvmStatic
        fun getRatingView(helper: RateHelper): View = helper.binding.layoutStart

        @JvmStatic
        fun getTitleView(helper: RateHelper): TextView = helper.binding.tvContent

        @JvmStatic
        fun getActionButton(helper: RateHelper): TextView = helper.binding.btnRate

        @JvmStatic
        fun getContentView(helper: RateHelper): View = helper.binding.root

        /** Due: never rated and not shown within the interval. */
        @JvmStatic
        fun isDue(now: Long = System.currentTimeMillis()): Boolean {
            // Once the rated flag is stored, the prompt is never due again, whatever star count
            // set it.
            if (SharedPreferencesUtils.getBoolean(SharedPreferencesUtils.PREF_RATE_POPUP, false)) return false
            val last = SharedPreferencesUtils.getLong(SharedPreferencesUtils.PREF_RATE_LAST_SHOW_TIME, 0L)
            // With no stored time, last is 0 and the first check is due. Example: shown at t and
            // checked at t + 1 day gives 86,400,000 < 172,800,000, so it is not due.
            return now - last >= SHOW_INTERVAL_MS
        }
    }

    /**
     * Inflated once per helper, so the listeners set in show stay on these views.
     */
    private val binding = RatePopupWindowBinding.inflate(activity.layoutInflater)
    private var dialog: Dialog? = null
    private var listener: RateResultListener? = null
    private var stars = 0

    /** Shows the prompt when due; false when it did not show. */
    fun show(activity: Activity, listener: RateResultListener?): Boolean {
        // When the activity is finishing or the prompt is not due, nothing is recorded or shown.
        if (activity.isFinishing || !isDue()) return false
        this.listener = listener
        // Stored before the dialog appears, so the interval counts from this showing even if the
        // user closes the prompt without rating.
        SharedPreferencesUtils.setLong(SharedPreferencesUtils.PREF_RATE_LAST_SHOW_TIME, System.currentTimeMillis())
        // Star children are numbered in layout order; tapping the third child selects 3.
        binding.layoutStart.children.forEachIndexed { index, star ->
            star.setOnClickListener { selectStars(index + 1) }
        }
        binding.btnRate.setOnClickListener(TargetClickListener(this, 10))
        binding.btnFeedback.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener {
            onBackKeyUp(this)
            dismiss()
        }
        dialog = Dialog(activity, R.style.Dialog).apply {
            setContentView(binding.root)
            setOnKeyListener(app.rate.RateDialogKeyListener(this@RateHelper))
            show()
        }
        return true
    }

    /** After the keyboard was set up: shows the prompt when due; true when it showed. */
    fun checkSetUpKeyboardRate(activity: Activity, listener: RateResultListener?): Boolean = show(activity, listener)

    private fun selectStars(count: Int) {
        stars = count
        // Selects every star up to the tapped one: count 3 marks children 0, 1 and 2.
        binding.layoutStart.children.forEachIndexed { index, star -> star.isSelected = index < count }
        // Enables the action once a star is picked; onAction still checks stars == 0 itself.
        binding.btnRate.isEnabled = true
    }

    /** The action button ([host] is its listener): rate, or fade into the feedback thank-you. */
    fun onAction(host: TargetClickListener) {
        when {
            stars == 0 -> return
            // Once the star row is GONE, a further action only closes the prompt.
            binding.layoutStart.visibility == View.GONE -> dismiss()
            stars == 5 -> {
                // The stored flag stops isDue for good; the store listing opens with this app's
                // package name.
                SharedPreferencesUtils.setBoolean(SharedPreferencesUtils.PREF_RATE_POPUP, true)
                GooglePlay.gotoGooglePlay(activity, activity.packageName)
                listener?.onRated(true)
                listener = null
                dismiss()
            }
            else -> {
                // Fewer than five stars also counts as rated, so the prompt will not return.
                SharedPreferencesUtils.setBoolean(SharedPreferencesUtils.PREF_RATE_POPUP, true)
                listener?.onRated(false)
                listener = null
                // Fades the whole content to transparent over 100 ms; the animator listener
                // receives host to carry on after the fade.
                ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0f).apply {
                    duration = 100
                    addListener(RateFeedbackAnimatorListener(host))
                    start()
                }
            }
        }
    }

    private fun dismiss() {
        // Nulled so that a second dismiss, from the close button or another action, does nothing.
        dialog?.dismiss()
        dialog = null
    }
}
