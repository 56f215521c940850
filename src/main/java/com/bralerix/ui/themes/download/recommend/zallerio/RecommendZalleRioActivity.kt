/*
 * Screen that hosts a ZalleRioListFragment below a titled header for the recommend flow. Opening
 * through newIntent stores a request key. initObservers reads that key and passes it to the
 * fragment along with a fixed source tag. The same setup registers a local broadcast receiver that
 * closes the screen on a close action, and onDestroy unregisters it.
 */
package com.bralerix.ui.themes.download.recommend.zallerio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import com.kk.adpack.util.hasFinishing
import com.bralerix.zallerio.ui.fragment.ZalleRioListFragment
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ActivityRecommendContentBinding
import com.bralerix.ui.themes.download.recommend.RecommendHelper

class RecommendZalleRioActivity : BindingActivity<ActivityRecommendContentBinding>() {

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores broadcasts that arrive when hasFinishing reports the activity as finishing,
            // so finish is not requested again.
            if (hasFinishing(this@RecommendZalleRioActivity)) {
                return
            }
            if (RecommendHelper.hasCloseAction(intent)) {
                finish()
            }
        }
    }

    private fun bindReceiver() {
        val intentFilter = IntentFilter("action_close_download_activity")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(downloadReceiver, intentFilter)
    }

    override fun initObservers() {
        super.initObservers()
        bindReceiver()
        // A missing intent or extra falls back to an empty key instead of failing.
        val requestKey = intent?.getStringExtra("request_key") ?: ""
        val fragment =
            ZalleRioListFragment.create(
                requestKey,
                "recommend_cool_font"
            )
        // replace swaps out any fragment already in flContent, and allowing state loss keeps the
        // commit from throwing after the activity state has been saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.flContent,
            fragment,
            "ZalleRioListFragment"
        ).commitAllowingStateLoss()
    }

    override fun initViews() {
        super.initViews()
        binding.tvTitle.text = getString(R.string.recommend_zallerio_title)
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Unregistering before super pairs with the registration in initObservers, so the receiver
        // does not outlive the activity.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityRecommendContentBinding {
        return ActivityRecommendContentBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        const val TAB_NAME = "Recommend"
        fun newIntent(context: Context, key: String): Intent {
            return Intent(context, RecommendZalleRioActivity::class.java).apply {
                putExtra("request_key", key)
            }
        }
    }
}
