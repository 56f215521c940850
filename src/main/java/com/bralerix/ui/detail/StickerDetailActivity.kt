/*
 * Shows the detail page of one sticker resource and moves it through locked, unlocked,
 * downloading, downloaded and applied states. The launch intent goes to the view model, whose
 * stickerItem, stickerStatus and downloadProgress LiveData drive the views, while button clicks
 * and UnlockSharedViewModel events from the unlock dialog drive the view model and the ads. An
 * unlock request plays a reward ad, or, if the ad has to load first, may start a Galvedex timeout
 * job; a reward from either path ends in onUnlockFinish. The ad listener registered in
 * initObservers is removed again in onDestroy.
 */
package com.bralerix.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.kk.adpack.ext.ad.Ad
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.adpack.ext.util.RewardAdListener
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ext.EventObserver
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.sticker.StickerDetailExitAd
import com.bralerix.plugin.ad.sticker.StickerDetailInterAd
import com.bralerix.plugin.ad.sticker.StickerDetailNativeAd
import com.bralerix.plugin.ad.sticker.StickerDetailUnlockNativeAd
import com.bralerix.plugin.ad.sticker.StickerRewardAd
import com.bralerix.plugin.ad.sticker.StickerTryoutEnterAd
import com.bralerix.plugin.databinding.ActivityStickerDetailBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.themes.detail.UnlockForActivityDialogFragment
import com.bralerix.ui.themes.detail.UnlockSharedViewModel
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.ShareUtil
import com.bralerix.utils.StatusBarUtil
import com.bralerix.widget.gone
import com.bralerix.widget.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StickerDetailActivity : BindingActivity<ActivityStickerDetailBinding>() {

    override fun getViewBinding() = ActivityStickerDetailBinding.inflate(layoutInflater)

    private val viewModel by viewModels<StickerDetailViewModel>()
    internal val unlockViewModel by viewModels<UnlockSharedViewModel>()

    private val listAdapter = StickerDetailAdapter()

    /**
     * Kept so setDownloadingStatusView can tell whether the unlock dialog is still on screen; it
     * stays null when newUnlockDialog returns null.
     */
    private var unlockDialogFragment: UnlockForActivityDialogFragment? = null

    override fun initObservers() {
        // StickerRewardAd is a shared object, so this listener must be removed in onDestroy or it
        // would keep calling into a finished activity.
        StickerRewardAd.addAdListener(adListener)

        viewModel.stickerItem.observe(
            this,
            ::onStickerLoaded
        )

        viewModel.stickerStatus.observe(
            this,
            ::onStickerStatusChanged
        )

        unlockViewModel.unlockByThemeEvent.observe(
            this,
            EventObserver(::onUnlockRequested)
        )

        unlockViewModel.applyResourceEvent.observe(
            this,
            EventObserver(::onApplyRequested)
        )

        unlockViewModel.reportAction.observe(
            this,
            ::onUnlockDialogAction
        )

        viewModel.downloadProgress.observe(
            this,
            ::onDownloadProgress
        )

        // Called after every observer above is attached, so the first item and status values it
        // publishes are handled.
        viewModel.loadStickerDetail(intent)

        // Back presses and the close icon both go through finishActivity, so the exit ad is shown
        // either way.
        onBackPressedDispatcher.addCallback(this) { finishActivity() }
        lifecycleScope.launch { Ad.preload(ZalleRioTryoutBannerAd) }
        // Hides the bottom ad container while a cover page is up and shows it again once the cover
        // closes; realBinding may be null, so both callbacks fall back to Unit.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() = realBinding?.adContainer?.gone() ?: Unit

            override fun onCoverClose() = realBinding?.adContainer?.show() ?: Unit
        })
    }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    override fun initViews() {
        // Lets the shared unlock dialog show this page's own native ad.
        unlockViewModel.unlockNativeAd = StickerDetailUnlockNativeAd

        binding.rvList.layoutManager = GridLayoutManager(this, 4)
        binding.rvList.adapter = listAdapter

        binding.tvDownload.setOnClickListener(::onDownloadClick)
        binding.tvUnlock.setOnClickListener(::onActionClick)
        binding.tvApply.setOnClickListener(::onApplyClick)
        binding.ivClose.setOnClickListener { finishActivity() }
        binding.ivShare.setOnClickListener {
            ShareUtil.shareMore(this, getString(R.string.sticker_share_content))
        }

        // The interstitial is shown once per creation; the exit ad is loaded here and loaded again
        // in preloadAds on each resume.
        StickerDetailInterAd.showAd(this)
        StickerDetailExitAd.loadAd(this) // preload exit ad.
    }

    override fun onDestroy() {
        super.onDestroy()
        StickerRewardAd.removeAdListener(adListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is shown again after returning from another
        // screen.
        StickerDetailNativeAd.show(binding.adContainer, this)
        preloadAds()
    }

    private fun onStickerLoaded(item: ResStickerItem?) {
        setDetailView(item!!)
        listAdapter.setStickerData(item)
    }

    /**
     * Each branch shows exactly one action control; status 3 shows the same Download button as
     * status 1 and also reports the unlock. Null or any other value leaves the views unchanged.
     */
    private fun onStickerStatusChanged(status: Int?) {
        when (status) {
            1 -> setFreeOrUnlockedStatusView()
            2 -> setLockStatusView()
            4 -> setDownloadingStatusView()
            5 -> setDownloadedStatusView()
            3 -> {
                setFreeOrUnlockedStatusView()
                viewModel.reportUnlocked(intent)
            }
        }
    }

    /**
     * The unlock dialog's event carries no data; receiving it starts the reward-ad unlock.
     */
    private fun onUnlockRequested(@Suppress("UNUSED_PARAMETER") ignore: Unit) = startUnlock()

    private fun onApplyRequested(@Suppress("UNUSED_PARAMETER") ignore: Boolean) = applySticker()

    private fun onUnlockDialogAction(action: String?) {
        viewModel.reportUnlockDialogAction(intent, action!!)
    }

    private fun onDownloadProgress(progress: Int?) = updateDownloadProgress(progress!!)

    /**
     * Download, Unlock and Apply share onActionClick, which tells them apart by view id.
     */
    private fun onDownloadClick(view: View) = onActionClick(view)

    private fun onApplyClick(view: View) = onActionClick(view)

    private fun onActionClick(view: View) {
        // When SetupManager.checkInputMethod returns true, the setup screen opens and the tapped
        // action is not performed, so the user must tap again after setup.
        if (SetupManager.checkInputMethod(this)) {
            val bundle = getKeyboardSetUpBundle("sticker")
            val intent = SetupKeyboardActivity.newIntent(this, bundle)
            startActivity(intent)
            return
        }
        if (view.id == binding.tvDownload.id) {
            viewModel.downloadSticker()
        } else if (view.id == binding.tvUnlock.id) {
            viewModel.reportUnlockClick(intent)
            unlockDialogFragment =
                UnlockForActivityDialogFragment.newUnlockDialog()?.also { dialog ->
                    dialog.showAllowingStateLoss(
                        supportFragmentManager,
                        "UnlockDialog"
                    )
                }
            // The show event is reported even when newUnlockDialog returned null and no dialog
            // appeared.
            viewModel.reportUnlockDialogShow(intent)
        } else if (view.id == binding.tvApply.id) {
            viewModel.reportApplyClick(intent)
            applySticker()
        }
    }

    private fun applySticker() {
        viewModel.reportApplied(intent)

        // The original intent still holds the report extras, so they are copied from getIntent()
        // onto the tryout intent; this page then finishes so Back does not return to it.
        val newIntent = TryoutKeyboardActivity.newIntent(this, 11, "")
        viewModel.addReportSpecToTryout(getIntent(), newIntent)
        startActivity(newIntent)
        RecommendHelper.sendCloseDownloadEvent(applicationContext)
        finish()
    }

    private fun onUnlockFinish(hasSuccess: Boolean) {
        // Reward results can arrive after the user has left; they are ignored once the activity is
        // finishing.
        if (isFinishing) return
        if (hasSuccess) {
            viewModel.unlockSticker()
        } else {
            // On failure the dialog is switched with control type 0; on success the view model
            // unlocks the sticker and publishes the new status.
            unlockViewModel.changeControlType(0)
        }
    }

    private fun setDetailView(res: ResStickerItem) {
        // setImage
        Glide.with(binding.ivIcon)
            .load(res.thumbUrl)
            .into(binding.ivIcon)

        binding.tvTitle.text = res.title ?: ""
        binding.actionContainer.show()
    }

    private fun setFreeOrUnlockedStatusView() {
        resetStickerStatusView()
        binding.tvDownload.visibility = View.VISIBLE
    }

    private fun setDownloadedStatusView() {
        resetStickerStatusView()
        binding.tvApply.visibility = View.VISIBLE

        // Tells the shared dialog that the download has completed.
        unlockViewModel.updateDownloadSuccessful()
    }

    private fun setDownloadingStatusView() {
        resetStickerStatusView()
        binding.pbDownloadPercent.visibility = View.VISIBLE

        val dialog = unlockDialogFragment
        // If the unlock dialog is still open it is switched with control type 1 to follow the
        // download; otherwise a separate download dialog is opened.
        if (dialog?.isDialogShowing == true) {
            unlockViewModel.changeControlType(1)
        } else {
            val downloadDialog = UnlockForActivityDialogFragment.newDownloadDialog()
            downloadDialog.showAllowingStateLoss(supportFragmentManager, "DownloadDialog")
        }
    }

    private fun setLockStatusView() {
        resetStickerStatusView()
        binding.tvUnlock.visibility = View.VISIBLE
    }

    /**
     * Every status view starts by hiding all four controls, so only the one it shows is left
     * visible.
     */
    private fun resetStickerStatusView() {
        binding.tvDownload.visibility = View.GONE
        binding.tvApply.visibility = View.GONE
        binding.tvUnlock.visibility = View.GONE
        binding.pbDownloadPercent.visibility = View.GONE
    }

    private fun updateDownloadProgress(progress: Int) {
        binding.pbDownloadPercent.progress = progress
        // The same percentage goes to the page's bar and to the dialog through the shared view
        // model.
        unlockViewModel.updateProgress(progress)
    }

    private fun startUnlock() {
        // With an ad ready it plays at once; otherwise the load is flagged to auto-show, the
        // dialog is told a load is running, and the Galvedex timeout may start.
        if (StickerRewardAd.isLoaded) {
            showRewardAd()
        } else {
            loadRewardAd(true)
            unlockViewModel.setUnlockAdLoadEvent(true)
            startTimeoutGalvedex()
        }
    }

    private fun loadRewardAd(requestToShow: Boolean) {
        adListener.requestToShow = requestToShow
        StickerRewardAd.loadAd(this)
    }

    private fun showRewardAd() {
        // Clearing the flag keeps a later preload, such as the one in onResume, from popping the
        // ad up again.
        adListener.requestToShow = false
        StickerRewardAd.showAd(this)
    }

    internal val adListener = object : RewardAdListener() {
        // Set when the reward ad should be shown as soon as it finishes loading.
        override var requestToShow = false

        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // Shows the ad only if this load was requested by startUnlock; cancelling the timeout
            // job keeps the timeout path from also running.
            if (!isFinishing && requestToShow) {
                mTimeOutTask?.cancel()
                showRewardAd()
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Passes rewardEarned, so onUnlockFinish unlocks only when it is true and otherwise
            // resets the dialog.
            onUnlockFinish(rewardEarned)
        }
    }

    private fun preloadAds() {
        // Loads the reward ad without touching requestToShow, so it auto-shows only if startUnlock
        // set the flag earlier.
        StickerRewardAd.loadAd(this)
        StickerDetailExitAd.loadAd(this)
        StickerTryoutEnterAd.loadAd(this)
        ZalleRioTryoutBannerAd.loadAd(this)
    }

    private fun finishActivity() {
        StickerDetailExitAd.showAd(this)
        finish()
    }

    /* Galvedex related. */

    private var mTimeOutTask: Job? = null

    /**
     * The page name sent with Galvedex reward reports.
     */
    internal val mReportPageName: String by lazy { "customize_page_Sticker" }

    private fun startTimeoutGalvedex() {
        // Does nothing when GalvedexRewardManager reports the timeout as disabled.
        if (!GalvedexRewardManager.isTimeoutEnable()) {
            return
        }
        var timeOutTask = mTimeOutTask
        // At most one timeout job runs at a time; a repeated unlock request while one is active
        // does not start another.
        if (timeOutTask?.isActive == true) {
            return
        }
        // Launched in lifecycleScope, so the job is cancelled when the activity is destroyed.
        timeOutTask = lifecycleScope.launch {
            timeoutGalvedexTask()
        }
        mTimeOutTask = timeOutTask
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    internal val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data ?: return@registerForActivityResult
                val galvedexResult = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                Log.d(pageName) { "request code = $request, isSuccess = $galvedexResult" }
                // Only an OK result whose galvedex_reward_result extra is true unlocks; a missing
                // intent or a false extra does nothing.
                if (galvedexResult) {
                    onUnlockFinish(true)
                    // For request 2 the sticker is unlocked and reported but the reward count is
                    // not increased.
                    if (request != 2) {
                        GalvedexRewardManager.increaseReward()
                    }
                    reportGalvedexReward(request)
                }
            }
        }

    private fun reportGalvedexReward(request: Int) {
        // Request 1 is reported as reward_video; any other value, such as 2, is reported as
        // reward_video_timeout.
        val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
        val trackSpec = TrackSpec().apply {
            putExtra("page_name", mReportPageName)
            putExtra("enter_type", enterType)
            putExtra("oid", StickerRewardAd.oid)
        }
        GalvedexReport.reportGalvedexReward(this, trackSpec)
    }

    companion object {

        private const val TAG = "StickerDetail"

        @JvmStatic
        fun newIntent(context: Context, stickerRes: Parcelable, pageName: String): Intent =
            Intent(context, StickerDetailActivity::class.java).apply {
                // The whole launch intent is passed to viewModel.loadStickerDetail, and the view
                // model's report calls also receive it; page_name is stored under the same key
                // that reportGalvedexReward uses for its own report.
                putExtra("extra_sticker_res", stickerRes)
                putExtra("page_name", pageName)
            }
    }
}
