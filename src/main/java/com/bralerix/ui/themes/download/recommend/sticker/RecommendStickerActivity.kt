/*
 * Shows a recommended sticker list on one screen and closes when a local close broadcast arrives.
 * newIntent stores the page key under "request_key" and stores the source through addSource.
 * initObservers reads both back and hands them to a StickerListFragment placed in flContent. It
 * then registers finishReceiver on the application-context LocalBroadcastManager. onDestroy
 * unregisters that same receiver object from the same manager, so the two calls must keep
 * matching.
 */
package com.bralerix.ui.themes.download.recommend.sticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.IntentFilters
import base.BindingActivity
import com.kk.adpack.util.hasFinishing
import com.bralerix.ext.addSource
import com.bralerix.ext.getSource
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ActivityRecommendContentBinding
import com.bralerix.ui.list.StickerListFragment
import com.bralerix.ui.themes.download.recommend.RecommendHelper

class RecommendStickerActivity : BindingActivity<ActivityRecommendContentBinding>() {

    override fun getViewBinding(): ActivityRecommendContentBinding =
        ActivityRecommendContentBinding.inflate(layoutInflater, null, false)

    override fun initViews() {
        super.initViews()
        binding.tvTitle.text = getString(R.string.recommend_sticker_title)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initObservers() {
        super.initObservers()
        // A missing intent or extra gives an empty page id rather than null.
        val pageId = intent?.getStringExtra("request_key").orEmpty()
        val from = intent?.getSource()
        val fragment = StickerListFragment.newInstance(pageId, from)
        // commitAllowingStateLoss does not throw if state is already saved, though the swap may
        // then be lost on restore. The tag lets the fragment be looked up by name.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContent, fragment, "StickerListFragment")
        }.commitAllowingStateLoss()

        bindReceiver()
    }

    override fun onDestroy() {
        // Removes the receiver added in bindReceiver, so close broadcasts stop once the screen is
        // destroyed.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A screen that is already finishing ignores further close broadcasts, so finish is
            // not requested twice.
            if (hasFinishing()) return
            if (RecommendHelper.hasCloseAction(intent)) {
                finishActivity()
            }
        }
    }

    private fun bindReceiver() {
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            finishReceiver, IntentFilters.create(
                "action_close_download_activity"
            )
        )
    }

    private fun finishActivity() {
        finish()
    }

    companion object {

        /**
         * Builds the intent that initObservers reads, and key becomes the list's page id.
         */
        fun newIntent(context: Context, key: String, source: String): Intent {
            val intent = Intent(context, RecommendStickerActivity::class.java)
            intent.addSource(source)
            intent.putExtra("request_key", key)
            return intent
        }
    }
}
