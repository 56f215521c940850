/*
 * Lifecycle observer for the partner page, bound to its view binding. initTimeParams sets the
 * request code and the seconds and draws the starting state. onResume then starts a once-a-second
 * tick that decrements the count, redraws and, at zero, posts true to reward. Pausing, destroying
 * or raising the exit prompt stops the tick; closing the prompt restarts it if the page is still
 * resumed.
 */
package com.bralerix.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ActivityPartnerWebPageBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

/**
 * Counts the seconds the partner page must stay in front before it grants the reward. The count
 * runs only while the page is resumed and no exit prompt is up; at zero [reward] turns true.
 */
class GalvedexTimeManager(private val binding: ActivityPartnerWebPageBinding) : DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val _reward = MutableLiveData<Boolean>()
    val reward: LiveData<Boolean> = _reward

    var requestCode = 0
        private set
    private var rewardTime = 0
    private var remaining = 0
    private var running = false

    var isExitDialogShow = false
        set(value) {
            field = value
            // Setting the flag to true only makes the next tick return early; the tick is not
            // posted again until the flag is cleared.
            if (!value && running) schedule()
        }

    private val tick = object : Runnable {
        override fun run() {
            // Catches a tick that was already queued when the page paused or the prompt opened;
            // returning without schedule ends the chain.
            if (!running || isExitDialogShow || remaining <= 0) return
            remaining--
            showCount()
            if (remaining == 0) {
                _reward.value = true
            } else {
                schedule()
            }
        }
    }

    fun initTimeParams(request: Int, rewardTimeSeconds: Int) {
        requestCode = request
        // A negative time counts as zero: initTimeParams(7, -5) leaves remaining at 0, hides both
        // views and never posts a tick.
        rewardTime = rewardTimeSeconds.coerceAtLeast(0)
        remaining = rewardTime
        showCount()
    }

    /** Leaving now would lose the reward: the page has a reward time that is not over. */
    fun canShowRewardExit(): Boolean = rewardTime > 0 && remaining > 0

    private fun showCount() {
        // With rewardTime 10 the countdown shows 10, then 9 down to 1; after the tenth tick
        // remaining is 0 and the finish view replaces the countdown.
        if (rewardTime <= 0) {
            binding.tvCountDown.gone()
            binding.llGalvedexFinish.gone()
            return
        }
        if (remaining > 0) {
            binding.tvCountDown.show()
            binding.tvCountDown.text = binding.root.context.getString(R.string.galvedex_count_down, remaining)
            binding.llGalvedexFinish.gone()
        } else {
            binding.tvCountDown.gone()
            binding.llGalvedexFinish.show()
        }
    }

    private fun schedule() {
        // Removes any queued tick first, so repeated onResume calls or closing the prompt never
        // leave two ticks running.
        handler.removeCallbacks(tick)
        if (remaining > 0) handler.postDelayed(tick, 1000L)
    }

    override fun onResume(owner: LifecycleOwner) {
        running = true
        schedule()
    }

    override fun onPause(owner: LifecycleOwner) {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        running = false
        handler.removeCallbacks(tick)
    }
}
