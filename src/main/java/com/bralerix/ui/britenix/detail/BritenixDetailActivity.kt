/*
 * Shows the detail screen for one britenix resource, picked by a key and a type from the launch
 * intent, and runs its unlock, download and apply flow. initViews reads the extras and builds the
 * content list. initObservers then connects each view model LiveData to a handler here and starts
 * the detail fetch and the enter-ad request. After that, resStatus decides which of the unlock,
 * download and apply buttons or the progress bar is visible. Unlock dialogs and download progress
 * go to a BritenixResourceUnlockPage built with this activity; ads are loaded in onPostCreate,
 * shown in onResume and onDestroy, and shown on permit.
 */
package com.bralerix.ui.britenix.detail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.zallerio.selectorbar.MarginRectItemDecoration
import com.bralerix.ext.addSource
import com.bralerix.ext.getSource
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.britenix.BritenixDetailEnterInterAd
import com.bralerix.plugin.ad.britenix.BritenixDetailExitAd
import com.bralerix.plugin.ad.britenix.BritenixDetailNativeAd
import com.bralerix.plugin.ad.britenix.BritenixTryoutEnterAd
import com.bralerix.plugin.ad.britenix.BritenixUnlockNativeAd
import com.bralerix.plugin.ad.britenix.BritenixUnlockRewardAd
import com.bralerix.plugin.databinding.ActivityBritenixDetailBinding
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.ShareUtil
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.app.DensityUtil
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.onSingleClick

class BritenixDetailActivity : BindingActivity<ActivityBritenixDetailBinding>() {

    private val detailViewModel: BritenixDetailViewModel by viewModels()

    /**
     * Created as a field initializer, so it gets the activity before onCreate has run.
     */
    private val resourcePage = BritenixResourceUnlockPage(this)

    /**
     * Stays null when the extra is missing and is passed to fetchDetail and onRetry as it is.
     */
    private var resKey: String? = null

    /**
     * Readable from outside but set only in initViews; it picks the list layout, the enter
     * interstitial, the tryout type and the activation string.
     */
    var resType: Int = BritenixType.BRITENIX.value
        private set

    override fun getViewBinding(): ActivityBritenixDetailBinding =
        ActivityBritenixDetailBinding.inflate(layoutInflater, null, false)

    override fun initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initViews() {
        detailViewModel.attach("fullscreen", intent.getSource())
        resKey = intent?.getStringExtra(EXTRA_RES_KEY)
        // A missing extra or a null intent falls back to the plain britenix type, so the type-based
        // branches below always get a value.
        resType = intent?.getIntExtra(EXTRA_RES_TYPE, BritenixType.BRITENIX.value) ?: BritenixType.BRITENIX.value
        // The adapter gets the type, and the layout manager comes from that same adapter, so the
        // two always match the current type.
        listAdapter = BritenixDetailListAdapter(resType)
        binding.rvResList.layoutManager = listAdapter?.createLayoutManager(this)
        binding.rvResList.adapter = listAdapter
        // For example, at a density of 2.0 this is 8 px. Each of the three Rects gives a 4dp top
        // margin, and only the second also adds a 4dp bottom margin.
        val dp4 = DensityUtil.dp2px(this, 4f)
        binding.rvResList.addItemDecoration(
            MarginRectItemDecoration(
                Rect(0, dp4, 0, 0),
                Rect(0, dp4, 0, dp4),
                Rect(0, dp4, 0, 0)
            )
        )
        binding.imgBack.setOnClickListener {
            finish()
        }
        // The unlock and download buttons both end in fetchUnlockTaskType; only btnUnlock also
        // reports an unlock click.
        binding.btnUnlock.onSingleClick(500, ::onDetailUnlockClick)
        binding.btnApply.onSingleClick(500, ::onApplyClick)
        binding.btnDownload.onSingleClick(500, ::onUnlockClick)
        binding.viewDetailStatus.setRetryListener(::onRetry)
        binding.imgShare.setOnClickListener(::onShareClick)
    }

    override fun initObservers() {
        detailViewModel.loading.observe(this, ::onLoadingChanged)
        detailViewModel.error.observe(this, ::onErrorChanged)
        detailViewModel.detailItem.observe(this, ::onDetailItemChanged)
        detailViewModel.unlockTaskType.observe(this, ::onUnlockTaskTypeChanged)
        detailViewModel.resStatus.observe(this, ::onResStatusChanged)
        detailViewModel.downloadProgress.observe(this, ::onDownloadProgress)
        detailViewModel.enterAdPermit.observe(this, ::onEnterAdPermit)
        // The fetch and enter-ad request run after every observer is registered, so the first
        // loading, error and detail values reach the screen; onNewIntent repeats only the fetch and
        // enter-ad request for the new resource.
        detailViewModel.fetchDetail(resKey, resType)
        detailViewModel.requestEnterAd(resType)
        // While a cover page is showing, the native ad container is hidden, and it is shown again
        // when the cover closes. realBinding is reached with safe calls, so nothing happens if it
        // is null.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }

            override fun onCoverClose() {
                realBinding?.adContainer?.show()
            }
        })
    }

    /**
     * Set in initViews and replaced by a new instance each time onNewIntent runs.
     */
    private var listAdapter: BritenixDetailListAdapter? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, initViews would read resKey and resType from the old intent.
        setIntent(intent)
        // Views are rebuilt for the new intent, which replaces the adapter and adds a further item
        // decoration on each call; the existing observers receive the new resource's values.
        initViews()
        detailViewModel.fetchDetail(resKey, resType)
        detailViewModel.requestEnterAd(resType)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // These four ads are loaded once after creation; the exit ad loaded here is the one shown
        // in onDestroy.
        BritenixDetailExitAd.TextArtAd.loadAd(this)
        BritenixTryoutEnterAd.TextArtAd.loadAd(this)
        BritenixUnlockRewardAd.TextArtAd.loadAd(this)
        BritenixUnlockNativeAd.TextArtAd.loadAd(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first one.
        BritenixDetailNativeAd.TextArtAd.show(binding.adContainer, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs after the finish() at the end of applyResource.
        BritenixDetailExitAd.TextArtAd.showAd(this)
    }

    fun reportAction(action: String) {
        detailViewModel.reportUnlockDialogAction(action)
    }

    /**
     * If checkInputMethod returns true, the keyboard setup screen opens and nothing is reported.
     * Otherwise the apply is reported and the tryout keyboard opens. For example, TEXT_ART becomes
     * type 17 and carries the group key. Then the download close event is sent and the screen
     * finishes.
     */
    fun applyResource() {
        if (SetupManager.checkInputMethod(this)) {
            startActivity(SetupKeyboardActivity.newIntent(this, getKeyboardSetUpBundle(getActivateType())))
            return
        }
        detailViewModel.reportApplied()
        // Tryout keyboard resource type for each britenix kind
        val type = when (resType) {
            BritenixType.BRITENIX.value -> 16
            BritenixType.TEXT_ART.value -> 17
            BritenixType.QUOTE.value -> 18
            else -> 15
        }
        val intent = TryoutKeyboardActivity.newIntent(this, type, "")
        detailViewModel.addReportSpecToTryout(intent)
        // If the detail has not loaded yet, this puts a null group key.
        intent.putExtra("extra_britenix_group_key", detailViewModel.detailItem.value?.kbGroupKey)
        startActivity(intent)
        RecommendHelper.sendCloseDownloadEvent(applicationContext)
        finish()
    }

    /**
     * Builds the activation string for the keyboard setup bundle; any type not listed gives "0".
     */
    private fun getActivateType(): String {
        return when (resType) {
            BritenixType.BRITENIX.value -> "britenix"
            BritenixType.TEXT_ART.value -> "textart"
            BritenixType.QUOTE.value -> "quote"
            else -> "0"
        }
    }

    fun unlockResource() {
        detailViewModel.unlockResource()
    }

    companion object {
        private const val EXTRA_RES_KEY = "res_key"
        private const val EXTRA_RES_TYPE = "res_type"

        /**
         * Packs the source, key and type that initViews reads back with getSource and the two
         * EXTRA constants.
         */
        fun newIntent(context: Context, resKey: String, britenixType: Int, source: String) : Intent {
            return Intent(context, BritenixDetailActivity::class.java).apply {
                addSource(source)
                putExtra(EXTRA_RES_KEY, resKey)
                putExtra(EXTRA_RES_TYPE, britenixType)
            }
        }

        fun open(context: Context, resKey: String, britenixType: Int, source: String) {
            context.startActivity(newIntent(context, resKey, britenixType, source))
        }
    }

    fun onApplyClick(view: View) {
        detailViewModel.reportApplyClick()
        applyResource()
    }

    fun onUnlockClick(view: View) {
        detailViewModel.fetchUnlockTaskType()
    }

    fun onDetailUnlockClick(view: View) {
        detailViewModel.reportUnlockClick()
        detailViewModel.fetchUnlockTaskType()
    }

    fun onLoadingChanged(loading: Boolean) {
        binding.viewDetailStatus.setLoadingVisible(loading)
        // INVISIBLE, unlike GONE, keeps the content's layout space while it is hidden.
        binding.flContentLayout.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The content is hidden even when error is false. It becomes visible again only through
     * onLoadingChanged(false) or a non-null detail item.
     */
    fun onErrorChanged(error: Boolean) {
        binding.flContentLayout.visibility = View.INVISIBLE
        binding.viewDetailStatus.setErrorVisible(error)
    }

    /**
     * Like applyResource, this first sends the user to keyboard setup when checkInputMethod
     * returns true. A null type takes the else branch.
     */
    fun onUnlockTaskTypeChanged(type: Int?) {
        if (SetupManager.checkInputMethod(this)) {
            startActivity(SetupKeyboardActivity.newIntent(this, getKeyboardSetUpBundle(getActivateType())))
            return
        }
        // Task type 0 unlocks right away; any other type asks the user first
        if (type == 0) {
            resourcePage.showUnlockDialog(1)
            detailViewModel.unlockResource()
        } else {
            resourcePage.showUnlockDialog(0)
            detailViewModel.reportUnlockDialogShow()
        }
    }

    fun onResStatusChanged(status: Int?) {
        // All four controls are reset first, so at most one is visible afterwards. A null or
        // unknown status leaves all of them hidden.
        binding.btnApply.visibility = View.GONE
        binding.btnUnlock.visibility = View.GONE
        binding.btnDownload.visibility = View.GONE
        binding.progressBar.root.visibility = View.GONE
        when (status) {
            1 -> {
                binding.btnUnlock.visibility = View.VISIBLE
            }
            2 -> {
                binding.progressBar.root.visibility = View.VISIBLE
                // For example, status 2 shows the progress bar and also starts the download on the
                // unlock page.
                resourcePage.startDownload()
            }
            3 -> {
                binding.btnApply.visibility = View.VISIBLE
            }
            4 -> {
                binding.btnDownload.visibility = View.VISIBLE
            }
        }
    }

    fun onDownloadProgress(progress: Int) {
        binding.progressBar.progressDownload.progress = progress
        resourcePage.updateDownloadProgress(progress)
        // Completion fires only on exactly 100, after that value has already been passed to the
        // page.
        if (progress == 100) {
            resourcePage.completeDownload()
        }
    }

    fun onDetailItemChanged(item: BritenixViewItem?) {
        binding.flContentLayout.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
        binding.tvResTitle.text = item?.title
        // A null item submits a null list to the adapter.
        listAdapter?.submitList(item?.content?.map {
            BritenixContentViewItem(it)
        })
    }

    fun onEnterAdPermit(permit: Boolean) {
        if (permit) {
            BritenixDetailEnterInterAd.from(resType).showAd(this)
        }
        // The load runs whether or not the ad was shown, and it comes after the show.
        BritenixDetailEnterInterAd.from(resType).loadAd(this)
    }

    /**
     * Retries with the key and type from the most recent intent.
     */
    private fun onRetry() {
        detailViewModel.fetchDetail(resKey, resType)
    }

    fun onShareClick(view: View) {
        // The shared text is the fixed share string, not the title or key of this resource.
        ShareUtil.shareMore(this, getString(R.string.theme_share_content))
    }
}
