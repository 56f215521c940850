/*
 * Reads the page key and source set by newIntent, places a BritenixListFragment into flContent,
 * and listens for local close broadcasts until destroyed. finishReceiver is registered in
 * initObservers through the application-context LocalBroadcastManager. It is removed in onDestroy
 * from that same manager. Both the back button and the receiver end in finish.
 */
package com.bralerix.ui.themes.download.recommend.textart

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
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.list.BritenixListFragment
import com.bralerix.ui.themes.download.recommend.RecommendHelper

/**
 * Hosts a text art britenix list for one recommend page and closes itself on a local close
 * broadcast.
 */
class RecommendTextArtActivity : BindingActivity<ActivityRecommendContentBinding>() {

    override fun getViewBinding(): ActivityRecommendContentBinding = ActivityRecommendContentBinding.inflate(layoutInflater, null, false)

    override fun initViews() {
        super.initViews()
        binding.tvTitle.text = getString(R.string.recommend_textart_title)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Unlike the sticker screen, the key stays nullable here and only becomes an empty string
        // at the create call.
        val pageId = intent?.getStringExtra("request_key")
        val from = intent?.getSource()

        // The list is limited to the TEXT_ART britenix type; a missing source becomes an empty
        // string.
        val britenixTextArt = BritenixListFragment.create(
            pageId ?: "",
            BritenixType.TEXT_ART.value,
            from.orEmpty()
        )
        // commitAllowingStateLoss does not throw if state is already saved, though the swap may
        // then be lost on restore. The tag names the fragment for later lookup.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContent, britenixTextArt, "TextArtListFragment")
        }.commitAllowingStateLoss()

        bindReceiver()
    }

    override fun onDestroy() {
        // Unregisters the receiver added in bindReceiver, so close broadcasts stop once the screen
        // is destroyed.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A screen that is already finishing ignores further close broadcasts.
            if (hasFinishing()) return
            if (RecommendHelper.hasCloseAction(intent)) {
                finishActivity()
            }
        }
    }

    /**
     * The filter admits only the close action, and only broadcasts sent through
     * LocalBroadcastManager reach the receiver.
     */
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
         * Builds the intent that initObservers reads: key goes under "request_key" and the source
         * goes through addSource.
         */
        fun newIntent(context: Context, key: String, source: String): Intent {
            val intent = Intent(context, RecommendTextArtActivity::class.java)
            intent.addSource(source)
            intent.putExtra("request_key", key)
            return intent
        }
    }
}
