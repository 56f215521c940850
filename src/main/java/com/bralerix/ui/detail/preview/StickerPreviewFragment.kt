/*
 * Shows a dialog that pages through the stickers of one sticker resource and lets the user
 * download, unlock by reward ad, or apply them in a tryout keyboard, with several ad placements
 * around it. Arguments feed setStickerPreviewData, which attaches the view model and fills the
 * pager. viewModel.stickerStatus drives the action button and the download dialog. Button taps go
 * through onItemClick, which may detour through keyboard setup and replay the tap in onResume.
 * Unlock requests from UnlockSharedViewModel run startUnlock, whose reward ad reports back through
 * RewardListener or the result launcher.
 */
package com.bralerix.ui.detail.preview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BindingDialogFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.adpack.ext.util.RewardAdListener
import com.kk.subscribe.ui.Subscribe
import com.bralerix.data.model.ResStickerElement
import com.bralerix.ext.EventObserver
import com.bralerix.manager.SetupManager
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.sticker.StickerDetailExitAd
import com.bralerix.plugin.ad.sticker.StickerDetailInterAd
import com.bralerix.plugin.ad.sticker.StickerDetailUnlockNativeAd
import com.bralerix.plugin.ad.sticker.StickerPreviewNativeBannerAd
import com.bralerix.plugin.ad.sticker.StickerRewardAd
import com.bralerix.plugin.ad.sticker.StickerTryoutEnterAd
import com.bralerix.plugin.databinding.DialogStickerDetailPreviewBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.banner.listener.OnPageChangeListener
import com.bralerix.ui.dialog.setup.getKeyboardSetUpBundle
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.detail.UnlockForFragmentDialogFragment
import com.bralerix.ui.themes.detail.UnlockSharedViewModel
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.app.DensityUtil
import com.bralerix.widget.gone
import com.bralerix.widget.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StickerPreviewFragment : BindingDialogFragment<DialogStickerDetailPreviewBinding>() {

    private val TAG = "StickerPreviewFragment"

    private val pagerAdapter = StickerPreviewAdapter()

    internal val viewModel by viewModels<StickerPreviewViewModel>()
    internal val unlockViewModel by viewModels<UnlockSharedViewModel>()

    /**
     * Guards the reward-ad wait started by startTimeoutGalvedex; it is cancelled as soon as a
     * requested ad finishes loading, so the timeout path does not also run.
     */
    private var mTimeOutTask: Job? = null
    /**
     * Set when onItemClick sends the user to keyboard setup; checkInputStatus in onResume replays
     * the tap once setup is no longer required, and onItemAction clears it so the replay happens
     * at most once.
     */
    private var needItemClick = false
    /**
     * Holds only the unlock dialog opened for status 2, so setDownloadingStatusView can reuse it
     * while it is showing instead of opening a second dialog; cleared in onDestroyView.
     */
    private var unlockDialogFragment: UnlockForFragmentDialogFragment? = null

    companion object {
        const val REQUEST_KEY = "StickerPreview"
        private const val EXTRA_STICKER_RES = "extra_sticker_res"
        private const val EXTRA_STICKER_ELEMENT = "extra_sticker_element"

        /**
         * Packs the resource, the tapped element and the page name into arguments and shows the
         * dialog on the parent's child fragment manager, tagged with REQUEST_KEY, the same key
         * onDestroyView uses for its fragment result.
         */
        fun showPreviewDialog(
            parentFragment: Fragment,
            resItem: StickerResViewItem,
            element: ResStickerElement,
            pageName: String,
        ) {
            val bundle = Bundle()
            val mineSticker = resItem
            bundle.putParcelable(EXTRA_STICKER_RES, mineSticker)
            bundle.putParcelable(EXTRA_STICKER_ELEMENT, element)
            bundle.putString("page_name", pageName)

            StickerPreviewFragment().apply {
                arguments = bundle
            }.showAllowingStateLoss(
                parentFragment.childFragmentManager,
                REQUEST_KEY
            )
        }
    }

    internal val adListener = RewardListener()
    /**
     * Registered with StickerRewardAd in initObservers and removed in onDestroyView. requestToShow
     * is set only by loadRewardAd(true) from startUnlock and reset in showRewardAd, so an ad that
     * finishes loading from preloadAds is not shown on its own.
     */
    internal inner class RewardListener : RewardAdListener() {
        override var requestToShow = false

        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // When activity is null the comparison is false, so a detached fragment never shows
            // the ad.
            if (activity?.isFinishing == false) {
                if (requestToShow) {
                    mTimeOutTask?.cancel()
                    showRewardAd()
                }
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Passes the base listener's rewardEarned flag; true unlocks the sticker, false
            // returns the unlock dialog to control type 0.
            onUnlockFinish(rewardEarned)
        }
    }

    override fun initObservers() {
        super.initObservers()
        StickerRewardAd.addAdListener(adListener)
        viewModel.stickerStatus.observe(this, ::onStickerStatusChanged)
        unlockViewModel.unlockByThemeEvent.observe(this, EventObserver { onUnlockRequested(it) })
        unlockViewModel.applyResourceEvent.observe(this, EventObserver { onApplyRequested(it) })
        unlockViewModel.reportAction.observe(this, ::onUnlockDialogAction)
        viewModel.downloadProgress.observe(this, ::onDownloadProgress)
    }

    override fun onDestroyView() {
        StickerRewardAd.removeAdListener(adListener)
        unlockDialogFragment = null
        // An empty bundle under REQUEST_KEY tells the fragment that opened this dialog that its
        // view has closed.
        setFragmentResult(REQUEST_KEY, Bundle())
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The exit ad is requested before the dialog is dismissed; the ad cover raised in
        // onViewCreated is hidden afterwards.
        activity?.let { StickerDetailExitAd.showAd(it) }
        super.onDismiss(dialog)
        AdCoverManager.hideAdCovered()
    }

    override fun onResume() {
        super.onResume()
        preloadAds()
        // Ads are reloaded on every resume, and a tap deferred for keyboard setup is replayed here
        // when the user comes back.
        checkInputStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerSticker = binding.pagerSticker
        pagerAdapter.listener = this::onItemClick
        pagerSticker.setAdapter(pagerAdapter)

        // ViewPager2 keeps up to three pages on each side of the current one attached.
        pagerSticker.viewPager2.offscreenPageLimit = 3
        val context = binding.root.context
        val pagerPadding = DensityUtil.dp2px(context, 15f)
        val margin = DensityUtil.dp2px(context, 65f)
        pagerSticker.setBannerGalleryEffect(margin, margin, pagerPadding, 0.7f, false)
        pagerSticker.setPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateCountDisplay(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onUserSelected(position: Int) {}
        })
        // Must run after the adapter is set, because it fills pagerAdapter and schedules the
        // scroll to the tapped sticker.
        setStickerPreviewData()
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }

        binding.tvSubscribeDownload.setOnClickListener {
            onPreviewClicked(it)
        }
        StickerPreviewNativeBannerAd.show(binding.adContainer, requireActivity())
        unlockViewModel.unlockNativeAd = StickerDetailUnlockNativeAd
        viewModel.loadStickerDetail()
        // Paired with hideAdCovered in onDismiss.
        AdCoverManager.showAdCovered()
        StickerDetailInterAd.showAd(requireActivity())
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onPreviewClicked(view: View) {
        onItemClick()
    }

    private fun updateCountDisplay(position: Int) {
        binding.tvStickerCount.text = getCountIndexDisplay(position)
    }

    private fun getCountIndexDisplay(position: Int): String {
        // Example: position 0 with 8 stickers in the adapter shows "1/8".
        return "${position + 1}/${pagerAdapter.itemCount}"
    }

    private fun setStickerPreviewData() {
        arguments?.let { bundle ->
            val stickerRes = bundle.getParcelable<StickerResViewItem>(EXTRA_STICKER_RES)
            stickerRes?.let { item ->
                val pageName = arguments?.getString("page_name") ?: "customize_page_Sticker"
                viewModel.attach(item, pageName)
                item.res?.title?.let { binding.tvTitle.text = it }
                item.res?.stickerContent?.stickerConfigs?.let {
                    pagerAdapter.setList(it)
                }
                arguments?.let { bundle ->
                    val element = bundle.getParcelable<ResStickerElement>(
                        EXTRA_STICKER_ELEMENT
                    )
                    element?.let {
                        // indexOfFirst gives -1 when no config key matches the element, and a
                        // missing config list gives 0; scrollToSticker clamps -1 to 0. Example: a
                        // match on the third config gives index 2 and the counter "3/n".
                        val index = item.res?.stickerContent?.stickerConfigs?.indexOfFirst { ite ->
                            ite.key == element.key
                        } ?: 0
                        // The scroll is posted with a 100 ms delay on a view's queue instead of
                        // running at once, after setList above has handed the list to the pager.
                        binding.tvStickerCount.postDelayed({
                            scrollToSticker(index)
                        }, 100)
                    }
                }
            }
        }
    }

    private fun scrollToSticker(index: Int) {
        // A -1 from a failed key lookup becomes 0, the first sticker.
        val newIndex = index.coerceAtLeast(0)
        binding.pagerSticker.setCurrentItem(newIndex)
        updateCountDisplay(newIndex)
    }

    private fun onUnlockRequested(event: Unit) {
        startUnlock()
    }

    private fun applySticker() {
        // Reports the apply, opens the tryout keyboard with the report spec copied into its
        // intent, sends the close-download event and dismisses this dialog; nothing happens if the
        // fragment has no activity.
        val context = activity ?: return
        viewModel.reportApplied(viewModel.intent)
        val intent = TryoutKeyboardActivity.newIntent(
            context,
            11,
            ""
        )
        viewModel.addReportSpecToTryout(viewModel.intent, intent)
        startActivity(intent)
        RecommendHelper.sendCloseDownloadEvent(context.applicationContext)
        dismissAllowingStateLoss()
    }

    private fun onApplyRequested(isLaunched: Boolean) {
        applySticker()
    }

    private fun onUnlockDialogAction(action: String?) {
        viewModel.reportUnlockDialogAction(viewModel.intent, action!!)
    }

    private fun onDownloadProgress(progress: Int?) {
        updateDownloadProgress(progress!!)
    }

    /**
     * Status 4 opens or reuses the download dialog; 5 marks the download successful and 3 reports
     * the unlock, both labelling the button "apply"; any other value, null included, labels it
     * "download". Non-subscribers get the button hidden in every branch except 4, which leaves its
     * visibility unchanged.
     */
    private fun onStickerStatusChanged(status: Int?) {
        when (status) {
            4 -> {
                setDownloadingStatusView()
            }
            5 -> {
                setDownloadedStatusView()
                if (Subscribe.isSubscribed()) {
                    binding.tvSubscribeDownload.text = getString(R.string.apply)
                    binding.tvSubscribeDownload.show()
                } else {
                    binding.tvSubscribeDownload.gone()
                }
            }
            3 -> {
                viewModel.reportUnlocked(viewModel.intent)
                if (Subscribe.isSubscribed()) {
                    binding.tvSubscribeDownload.text = getString(R.string.apply)
                    binding.tvSubscribeDownload.show()
                } else {
                    binding.tvSubscribeDownload.gone()
                }
            }
            else -> {
                if (Subscribe.isSubscribed()) {
                    binding.tvSubscribeDownload.text = getString(R.string.download)
                    binding.tvSubscribeDownload.show()
                } else {
                    binding.tvSubscribeDownload.gone()
                }
            }
        }
    }

    private fun setDownloadedStatusView() {
        unlockViewModel.updateDownloadSuccessful()
    }

    private fun setDownloadingStatusView() {
        val fragment = unlockDialogFragment
        // Reuses the unlock dialog still on screen by switching it to control type 1; otherwise
        // opens a separate download dialog, which is not stored in unlockDialogFragment.
        if (fragment != null && fragment.isDialogShowing) {
            unlockViewModel.changeControlType(1)
        } else {
            val dialogFragment = UnlockForFragmentDialogFragment.newDownloadDialog()
            dialogFragment.showAllowingStateLoss(
                childFragmentManager, "DownloadDialog"
            )
        }
    }

    private fun updateDownloadProgress(progress: Int) {
        unlockViewModel.updateProgress(progress)
    }

    /**
     * Does nothing while the activity or the sticker status is null. When
     * SetupManager.checkInputMethod returns true the keyboard setup screen opens first and the tap
     * is remembered in needItemClick; otherwise the action runs now.
     */
    fun onItemClick() {
        activity?.let { act ->
            viewModel.stickerStatus.value?.let { status ->
                if (SetupManager.checkInputMethod(act)) {
                    val intent = SetupKeyboardActivity.newIntent(
                        act, getKeyboardSetUpBundle("sticker")
                    )
                    startActivity(intent)
                    needItemClick = true
                } else {
                    onItemAction(act, status)
                }
            }
        }
    }

    /**
     * Statuses 1 and 3 start a download, 2 opens the unlock dialog with a report before and after
     * showing it, 5 applies the sticker; any other status, 4 included, only clears needItemClick.
     */
    private fun onItemAction(act: FragmentActivity, status: Int) {
        needItemClick = false
        when (status) {
            1,
            3,
            -> {
                viewModel.downloadSticker()
            }
            2 -> {
                viewModel.reportUnlockClick(viewModel.intent)
                val fragment = UnlockForFragmentDialogFragment.newUnlockDialog()
                unlockDialogFragment = fragment
                fragment?.showAllowingStateLoss(
                    childFragmentManager,
                    "UnlockDialog"
                )
                viewModel.reportUnlockDialogShow(viewModel.intent)
            }
            5 -> {
                viewModel.reportApplyClick(viewModel.intent)
                applySticker()
            }
        }
    }

    private fun preloadAds() {
        activity?.let { act ->
            StickerRewardAd.loadAd(act)
            StickerDetailExitAd.loadAd(act)
            StickerTryoutEnterAd.loadAd(act)
            ZalleRioTryoutBannerAd.loadAd(act)
            StickerDetailUnlockNativeAd.loadAd(act)
        }
    }

    private fun checkInputStatus() {
        // Acts only for a tap deferred by onItemClick, and only once checkInputMethod now returns
        // false; if setup is still required the flag stays set for the next resume.
        if (needItemClick) {
            activity?.let {
                viewModel.stickerStatus.value?.let { status ->
                    val checkInputMethod = SetupManager.checkInputMethod(it)
                    if (!checkInputMethod) onItemAction(it, status)
                }
            }
        }
    }

    private fun loadRewardAd(requestToShow: Boolean) {
        activity?.let { act ->
            adListener.requestToShow = requestToShow
            StickerRewardAd.loadAd(act)
        }
    }

    private fun startTimeoutGalvedex() {
        // Starts at most one timeout job at a time and only when GalvedexRewardManager enables it;
        // the job runs in the fragment's lifecycleScope, so it ends with the fragment's lifecycle.
        if (GalvedexRewardManager.isTimeoutEnable()) {
            mTimeOutTask?.run {
                if (isActive) {
                    return
                }
            }
            mTimeOutTask = lifecycleScope.launch { rewardTimeoutCoroutine(this@StickerPreviewFragment) }
        }
    }

    private fun showRewardAd() {
        activity?.let { act ->
            adListener.requestToShow = false
            StickerRewardAd.showAd(act)
        }
    }

    /**
     * Shows the reward ad at once when loaded; otherwise asks for a load that shows on arrival,
     * tells the shared view model a load is under way and starts the timeout, which onAdLoaded
     * cancels if the ad arrives first.
     */
    private fun startUnlock() {
        if (StickerRewardAd.isLoaded) {
            showRewardAd()
        } else {
            loadRewardAd(true)
            unlockViewModel.setUnlockAdLoadEvent(true)
            startTimeoutGalvedex()
        }
    }

    private fun onUnlockFinish(hasSuccess: Boolean) {
        // Ignores the result once the activity is gone or finishing, so no unlock or dialog change
        // happens on a closing screen.
        val act = activity ?: return
        if (act.isFinishing) return

        if (hasSuccess) {
            viewModel.unlockSticker()
        } else {
            unlockViewModel.changeControlType(0)
        }
    }

    private fun reportGalvedexReward(requestParam: Int) {
        // Only request 1 is reported as "reward_video"; any other value, including 2 and the
        // default 0, is reported as "reward_video_timeout".
        val type = if (requestParam == 1) {
            "reward_video"
        } else {
            "reward_video_timeout"
        }
        val spec = TrackSpec().apply {
            putExtra("page_name", viewModel.pageName)
            putExtra("enter_type", type)
            putExtra("oid", StickerRewardAd.oid)
        }
        // The spec is built first, but nothing is reported if the fragment has no activity.
        val act = activity ?: return
        GalvedexReport.reportGalvedexReward(act, spec)
    }

    override fun registerResultLauncher(): ActivityResultLauncher<Intent>? {
        // Acts only on RESULT_OK with a data intent; a cancelled or failed reward leaves the
        // sticker locked. Example: request 1 with success unlocks, increments the reward count and
        // reports "reward_video"; request 2 unlocks and reports "reward_video_timeout" without
        // incrementing.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val isSuccess = it.getBooleanExtra("galvedex_reward_result", false)
                    val requestCode = it.getIntExtra("request", 0)
                    // The message lambda is passed to Log.d rather than a built string.
                    Log.d(TAG) { buildRequestLog(requestCode, isSuccess) }
                    if (isSuccess) {
                        onUnlockFinish(true)
                        if (requestCode != 2) {
                            GalvedexRewardManager.increaseReward()
                        }
                        reportGalvedexReward(requestCode)
                    }
                }
            }
        }
    }

    private fun buildRequestLog(requestCode: Int, isSuccess: Boolean) =
        "request code = $requestCode, isSuccess = $isSuccess"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogStickerDetailPreviewBinding.inflate(inflater, container, false)

}
