/*
 * Shows a screen titled with the recommended-themes string that hosts a ThemeListFragment in
 * flContent, built from the request key passed through newIntent. While it lives, it listens on
 * the local broadcast manager for "action_close_download_activity" and finishes when
 * RecommendHelper reports a close action. The listener is registered in initObservers and removed
 * in onDestroy, so those two calls must stay paired.
 */
package com.bralerix.ui.themes.download.recommend.theme

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.IntentFilters
import base.BindingActivity
import com.applovin.mediation.adapters.IntentHelper
import com.kk.adpack.util.hasFinishing
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ActivityRecommendContentBinding
import com.bralerix.ui.main.home2.ThemeListFragment
import com.bralerix.ui.themes.download.recommend.RecommendHelper

class RecommendThemeActivity : BindingActivity<ActivityRecommendContentBinding>() {

    companion object {

        /**
         * Extra name shared by newIntent and initObservers, so the key only arrives when both use
         * it.
         */
        private const val KEY_REQUEST = "request_key"
        const val TAB_NAME = "Recommend"

        fun newIntent(context: Context, key: String): Intent {
            return IntentHelper.intentWithExtra(context, RecommendThemeActivity::class.java, KEY_REQUEST, key)
        }
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores broadcasts once hasFinishing reports this activity.
            if (hasFinishing(this@RecommendThemeActivity)) return
            if (RecommendHelper.hasCloseAction(intent)) {
                finishActivity()
            }
        }
    }

    private fun bindReceiver() {
        val intentFilter = IntentFilters.intentFilterOf("action_close_download_activity")
        // The application-wide LocalBroadcastManager keeps a reference to the receiver, and
        // through it to this activity, until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(finishReceiver, intentFilter)
    }

    private fun finishActivity() {
        finish()
    }

    override fun initObservers() {
        super.initObservers()
        // A missing extra gives an empty key instead of null.
        val requestKey = intent?.getStringExtra(KEY_REQUEST).orEmpty()
        val fragment = ThemeListFragment.newInstance(requestKey, "recommend_theme")
        // Lets the replace go through even after the activity state was saved, though the change
        // may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.flContent, fragment, "StickerListFragment").commitAllowingStateLoss()
        bindReceiver()
    }

    override fun initViews() {
        super.initViews()
        binding.tvTitle.text = getString(R.string.recommend_themes_title)
        binding.ivBack.setOnClickListener { view ->
            finish()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityRecommendContentBinding {
        return ActivityRecommendContentBinding.inflate(layoutInflater)
    }
}
