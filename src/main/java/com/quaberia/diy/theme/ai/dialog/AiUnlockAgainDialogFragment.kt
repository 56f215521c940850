/*
 * Shows a bottom sheet that walks one AI style item through its states (locked, unlocked,
 * generated, failed) and lets the user unlock it by subscription, by a reward ad, or through an
 * activity result. newInstance puts the item into KVParams and the download_url into the
 * arguments; initViews reads both back and hands them to the view model. After that, every change
 * of DiyAiHelper.generateItem redraws the sheet from the view model's clickItem. adListener and
 * adShowPending defer the ad: a click while the ad is not loaded sets the flag, and the next load
 * shows the ad and starts the AI request. On dismissal, onClose reports the exit unless next or
 * apply already reported, then applies or removes the item according to its status.
 */
package com.quaberia.diy.theme.ai.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BindingBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.viewmodel.AiChooseStyleViewModel
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.subscribe.ui.Subscribe
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.ad.ai.DiyAiUnlockNativeAd
import com.bralerix.plugin.ad.ai.DiyAiUnlockRewardAd
import com.bralerix.plugin.databinding.FragmentDiyBgAiUnlockSheetBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.utils.KVParams
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AiUnlockAgainDialogFragment :
    BindingBottomSheetDialogFragment<FragmentDiyBgAiUnlockSheetBinding>() {
    private val TAG = "AiUnlockAgainDialogFragment"
    /**
     * Created with viewModels(), so the view model and its clickItem are scoped to this dialog
     * fragment.
     */
    internal val viewModel: AiChooseStyleViewModel by viewModels()

    /**
     * Next and apply clear this flag, so that onClose does not also report an exit click after
     * those buttons have reported their own click.
     */
    private var isReportExit: Boolean = true// 是否上报页面退出

    /**
     * Set only by an unlock click that found the reward ad not loaded. It is cleared by the next
     * load success, load error or ad close, and onAdLoaded shows the ad only while it is set.
     */
    internal var adShowPending: Boolean = false
    /**
     * Job started by startTimeoutGalvedex. At most one is active at a time, and onAdLoaded cancels
     * it when the ad loads while a show is pending.
     */
    private var mTimeOutTask: Job? = null

    /**
     * Registered in initListener and removed in onDestroyView, so it gets no callbacks after the
     * view is destroyed.
     */
    private val adListener = object : EventRewardAdListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
        }

        // The inherited rewardEarned picks between unlock and failure. DiyAiHelper.onUnlock
        // receives the same flag in both cases.
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            adShowPending = false
            if (rewardEarned) {
                onUnlockTaskLoaded()
            } else {
                onUnlockFailed()
            }
            DiyAiHelper.onUnlock(rewardEarned)
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // A failed load clears the pending flag, so a later load does not pop the ad up
            // unasked. The loading overlay is hidden here unless a running timeout job takes over.
            if (adShowPending && mTimeOutTask?.isActive != true) {
                hideUnlockTaskLoading()
            }
            adShowPending = false
        }

        override fun onAdLoaded(oid: String) {
            if (adShowPending) {
                // The flag is cleared before showing, so a second load callback cannot show the ad
                // twice.
                adShowPending = false

                mTimeOutTask?.cancel()
                DiyAiUnlockRewardAd.showAd(requireActivity())
                // The AI request starts together with the ad show, the same as the ready-ad branch
                // of unlockClickAction.
                viewModel.startAiRequest()
            }
        }
    }

    /**
     * Read from DiyThemeReporter on each access and sent as page_name in reportGalvedexReward.
     */
    internal val reportPageName: String
        get() = DiyThemeReporter.pageName


    private fun hideUnlockTaskLoading() {
        binding.progressLoading.root.gone()
    }

    /**
     * The listener is registered before any button can trigger loadAd, so load callbacks for an
     * unlock click are never missed.
     */
    private fun initListener() {
        DiyAiUnlockRewardAd.addAdListener(adListener)

        DiyAiUnlockNativeAd.show(binding.adContainer, requireActivity())

        binding.btnUnlockAd.setOnClickListener { unlockClickAction() }
        binding.ivClose.setOnClickListener { closeClickAction() }
        binding.btnNext.setOnClickListener { nextClickAction() }
        binding.btnRetry.setOnClickListener { retryClickAction() }
        binding.btnApply.setOnClickListener { applyClickAction() }

    }

    // Subscribers unlock directly; others watch the reward ad, which is loaded first when not ready yet
    private fun unlockClickAction() {
        // Subscribers skip the ad: the item is marked unlocked first, and then the AI request
        // starts.
        if (Subscribe.isSubscribed()) {
            onUnlockTaskLoaded()
            viewModel.startAiRequest()
        } else {
            if (DiyAiUnlockRewardAd.isLoaded()) {
                DiyAiUnlockRewardAd.showAd(requireActivity())
                viewModel.startAiRequest()
            } else {
                // The overlay is shown and the flag is set before loadAd, so onAdLoaded knows to
                // show the ad. The timeout starts only if enabled.
                showUnlockTaskLoading()
                adShowPending = true
                DiyAiUnlockRewardAd.loadAd(requireActivity())
                startTimeoutGalvedex()
            }
        }
        // Reported in every branch, after the unlock path has been started.
        DiyThemeReporter.reportAiStyleUnlockPageUnlockClick(viewModel.clickItem.value)
    }

    private fun closeClickAction() {
        dismissAllowingStateLoss()
    }

    private fun nextClickAction() {
        // Cleared before dismissing, because the dismissal reaches onClose, which reads the flag.
        isReportExit = false
        viewModel.onNext()
        dismissAllowingStateLoss()
        DiyThemeReporter.reportAiStyleUnlockPageNextClick(viewModel.clickItem.value)
    }

    private fun retryClickAction() {
        // The sheet stays open. It is redrawn only when the generateItem observer fires.
        viewModel.retry()
        DiyThemeReporter.reportAiStyleUnlockPageRegenerateClick(viewModel.clickItem.value)
    }

    private fun applyClickAction() {
        // The apply itself happens in onClose: this dismissal reaches it, and a status of 2 calls
        // viewModel.onApply there.
        isReportExit = false
        dismissAllowingStateLoss()
        DiyThemeReporter.reportAiStyleUnlockPageApplyClick(viewModel.clickItem.value)
    }


    /**
     * Runs from onDismiss after every dismissal. A generated item is therefore applied however the
     * sheet closes, a failed item is removed, and statuses 0 and 1 or a null item do nothing.
     */
    private fun onClose() {
        val clickItem = viewModel.clickItem.value
        if (isReportExit) {
            DiyThemeReporter.reportAiStyleUnlockPageExitClick(clickItem)
        }
        when (clickItem?.status) {
            // generated successfully
            2 -> {
                viewModel.onApply()
            }

            // generation failed
            3 -> {
                DiyAiHelper.removeFailedItem()
            }
        }
    }

    private fun onUnlockFailed() {
        hideUnlockTaskLoading()
    }

    /**
     * Reached from the subscription path, from a rewarded ad closed with its reward, and from a
     * successful request-2 activity result.
     */
    private fun onUnlockTaskLoaded() {
        viewModel.unlock()
        hideUnlockTaskLoading()
        DiyThemeReporter.reportAiStyleUnlockPageUnlock(viewModel.clickItem.value)

    }

    /**
     * Hides all eight status views first, so only the set for the current status is visible. For
     * example, status 1 shows cardCenter and btnNext, while a status outside 0 to 3 leaves them
     * all hidden.
     */
    private fun refreshStatus(item: DiyBgAiItem) {
        binding.llUnlockContent.gone()
        binding.btnNext.gone()
        binding.btnApply.gone()
        binding.btnRetry.gone()
        binding.cardStart.gone()
        binding.cardCenter.gone()
        binding.cardFail.gone()
        binding.cardSuccess.gone()

        when (item.status) {
            0 -> {
                showStatusLocked(item)
            }

            1 -> {
                showStatusUnlock(item)
            }

            2 -> {
                showStatusSuccess(item)
            }

            3 -> {
                showStatusFailed(item)
            }
        }
    }

    /**
     * Returns silently when the fragment is detached. Request 1 maps to "reward_video" and any
     * other value to "reward_video_timeout". The only caller passes 2.
     */
    private fun reportGalvedexReward(requestParam: Int) {
        val ctx = context ?: return
        val entryType = when (requestParam) {
            1 -> "reward_video"
            else -> "reward_video_timeout"
        }
        val spec = TrackSpec()
        spec.putExtra("page_name", reportPageName)
        spec.putExtra("enter_type", entryType)
        spec.putExtra("oid", DiyAiUnlockRewardAd.oid)
        GalvedexReport.reportGalvedexReward(ctx, spec)
    }

    /**
     * Makes the sheet container transparent and sets the peek height to the full screen height.
     * Any exception is swallowed, for example when the parent is not a View or has no
     * BottomSheetBehavior, which makes BottomSheetBehavior.from throw.
     */
    private fun setupDialog(view: View) {
        try {
            view.parent.let { parent ->
                val parent1 = parent as View
                parent1.setBackgroundColor(Color.TRANSPARENT)
                val behavior = BottomSheetBehavior.from(parent1)
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        } catch (_: Exception) {
        }
    }

    private fun showStatusFailed(item: DiyBgAiItem) {
        binding.tvUnlockTitle.setText(getString(R.string.diy_ai_unlock_failed_title))
        binding.cardFail.show()
        binding.btnRetry.show()

        // The memory and disk caches are skipped, so the original image is loaded again from
        // originalUrl each time.
        Glide.with(binding.ivOriginalCenter)
            .load(item.originalUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivOriginalFail)

        // Failed shares the unlocked step's progress and markers. Across the four states, progress
        // goes 8, 54, 54 and 100, and the centre and end markers are selected as each step is
        // reached.
        binding.progressBar.progress = 54
        binding.ivCenter.isSelected = true
        binding.ivEnd.isSelected = false
    }


    private fun showStatusLocked(item: DiyBgAiItem) {
        binding.tvUnlockTitle.setText(getString(R.string.diy_ai_unlock_title))

        binding.llUnlockContent.show()
        binding.cardStart.show()

        // Demo title and image come from the style entry, not from the user's picture. The demo
        // image uses Glide's default caching and shows a placeholder.
        binding.tvDemoTitle.text = item.item.featureDesc

        Glide.with(binding.ivOriginal)
            .load(item.originalUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivOriginal)

        Glide.with(binding.ivDemo)
            .load(item.item.featureImage)
            .placeholder(R.color.diy_ai_holder_color)
            .into(binding.ivDemo)

        binding.progressBar.progress = 8
        binding.ivCenter.isSelected = false
        binding.ivEnd.isSelected = false
    }

    private fun showStatusSuccess(item: DiyBgAiItem) {
        binding.tvUnlockTitle.setText(getString(R.string.diy_ai_unlock_success_title))
        binding.cardSuccess.show()
        binding.btnApply.show()

        // A local targetUri takes priority and bypasses the caches. Otherwise the online URL loads
        // with a placeholder, and a null online URL becomes an empty string.
        if (item.targetUri.isNullOrEmpty()) {
            Glide.with(binding.ivResult)
                .load(item.targetOnlineUrl ?: "")
                .placeholder(R.color.diy_ai_holder_color)
                .into(binding.ivResult)
        } else {
            Glide.with(binding.ivResult)
                .load(item.targetUri ?: "")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivResult)
        }

        binding.progressBar.progress = 100
        binding.ivCenter.isSelected = true
        binding.ivEnd.isSelected = true
    }


    private fun showStatusUnlock(item: DiyBgAiItem) {
        binding.tvUnlockTitle.setText(getString(R.string.diy_ai_unlock_title))
        binding.cardCenter.show()
        binding.btnNext.show()

        Glide.with(binding.ivOriginalCenter)
            .load(item.originalUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivOriginalCenter)

        binding.progressBar.progress = 54
        binding.ivCenter.isSelected = true
        binding.ivEnd.isSelected = false
    }

    /**
     * Shares the progressLoading overlay with hideUnlockTaskLoading. Its text is reset to the
     * loading string each time it is shown.
     */
    private fun showUnlockTaskLoading() {
        binding.progressLoading.progressText.text = getString(R.string.loading)
        binding.progressLoading.root.show()
    }

    private fun startTimeoutGalvedex() {
        if (GalvedexRewardManager.isTimeoutEnable()) {
            // An active job turns repeated unlock clicks into no-ops, so only one timeout job runs
            // at a time.
            if (mTimeOutTask?.isActive == true) {
                return
            }

            mTimeOutTask = lifecycleScope.launch(
                block = AgainTimeoutCoroutine(this)
            )
        }
    }


    override fun initObservers() {
        super.initObservers()
        // The emitted value is ignored. The sheet is redrawn from viewModel.clickItem, which may
        // differ from generateItem.
        DiyAiHelper.generateItem.observe(viewLifecycleOwner) { _ ->
            viewModel.clickItem.getValue().let { item ->
                if (item != null) {
                    refreshStatus(item)
                }
            }
        }

        // Initial draw. The page-show report is sent once here, not on later redraws.
        viewModel.clickItem.getValue().let { item ->
            if (item != null) {
                DiyThemeReporter.reportAiStyleUnlockPageShow(item)
                refreshStatus(item)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Subscribers do not watch an ad, so the unlock button's drawable is hidden.
        if (Subscribe.isSubscribed()) {
            binding.btnUnlockAd.setDrawableVisible(false)
        }
        val originalUrl = arguments?.getString("download_url")
        // With no URL or no item, the dialog dismisses before attach and initListener, so no ad
        // listener is registered and onClose sees no item.
        if (originalUrl.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        val entryItem =
            KVParams.getOrDefault(AiChooseStyleActivity.KEY_GENERATE_ITEM) as DiyBgAiItem?
                ?: DiyAiHelper.generateItem.value

        if (entryItem == null) {
            dismissAllowingStateLoss()
            return
        }

        viewModel.attach(originalUrl, entryItem)

        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        // showAdCovered here is paired with hideAdCovered in onDestroyView.
        lifecycleScope.launch(block = FetchRewardConfigCoroutine())
        AdCoverManager.showAdCovered()
    }

    override fun onDestroyView() {
        AdCoverManager.hideAdCovered()
        // Removed before super.onDestroyView, while the binding used by the callbacks is still
        // valid.
        DiyAiUnlockRewardAd.removeAdListener(adListener)

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so the view's parent is attached when setupDialog runs. The isAdded check skips
        // it if the fragment has already been removed.
        view.post {
            if (!isAdded) {
                return@post
            }
            setupDialog(view)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDiyBgAiUnlockSheetBinding {
        return FragmentDiyBgAiUnlockSheetBinding.inflate(inflater, container, false)
    }

    /**
     * Only an OK result with request 2 is handled. Success unlocks and reports, failure hides the
     * overlay, and both pass the result to DiyAiHelper.onUnlock, as adListener.onAdClosed does.
     * Any other result is only logged.
     */
    override fun registerResultLauncher(): ActivityResultLauncher<Intent>? {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "launcher: successful")
                val data: Intent? = result.data
                if (data != null) {
                    val isSuccess = data.getBooleanExtra("galvedex_reward_result", false)
                    val request = data.getIntExtra("request", 0)
                    if (Log.enabled) android.util.Log.d(TAG, "request code = $request, isSuccess = $isSuccess")
                    if (request == 2) {
                        if (isSuccess) {
                            onUnlockTaskLoaded()
                            reportGalvedexReward(request)
                        } else {
                            onUnlockFailed()
                        }
                        DiyAiHelper.onUnlock(isSuccess)
                    }
                }
            } else {
                Log.e(TAG, "launcher: User Canceled")
            }
        }
    }

    companion object {

        fun newInstance(generateItem: DiyBgAiItem): AiUnlockAgainDialogFragment {
            val fragment = AiUnlockAgainDialogFragment()
            // Only the URL goes into the arguments. The whole item is placed in KVParams, where
            // initViews reads it back under the same key.
            fragment.arguments = Bundle().apply {
                putString("download_url", generateItem.originalUrl)
            }
            KVParams.put(AiChooseStyleActivity.KEY_GENERATE_ITEM, generateItem)
            return fragment
        }
    }
}
