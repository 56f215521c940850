/*
 * Drives a bottom sheet that lets the user unlock an AI style item, at once when subscribed or by
 * watching a reward ad, and then shows the item's progress through its statuses. The item comes
 * from the shared view model's clickItem. refreshStatus hides every section and shows the one for
 * status 0 to 3, and it runs again whenever DiyAiHelper.generateItem changes while the item is
 * past status 0. Unlock outcomes arrive from the reward ad listener or from an activity result
 * whose request is 2. Each outcome ends in onUnlockTaskLoaded or onUnlockFailed and then
 * DiyAiHelper.onUnlock. The adShowPending flag and mTimeOutTask are shared by the click handler,
 * the ad listener and the timeout path, and dismissing the sheet finishes the host activity for
 * statuses 1 to 3.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.viewmodel.AiChooseStyleViewModel
import com.kk.subscribe.ui.Subscribe
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.ad.ai.DiyAiUnlockNativeAd
import com.bralerix.plugin.ad.ai.DiyAiUnlockRewardAd
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.Log
import base.BindingBottomSheetDialogFragment
import com.bralerix.plugin.databinding.FragmentDiyBgAiUnlockSheetBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AiUnlockDialogFragment : BindingBottomSheetDialogFragment<FragmentDiyBgAiUnlockSheetBinding>() {

    private val TAG = "AiUnlockDialogFragment"
    internal val viewModel: AiChooseStyleViewModel by activityViewModels()
    /**
     * Stays true unless the user leaves through Next or Apply, so onClose reports an exit only for
     * other dismissals.
     */
    private var isReportExit = true
    /**
     * Set only when the ad was not loaded at click time. onAdLoaded shows the ad only while this
     * is true, and every load error or ad close clears it.
     */
    internal var adShowPending = false // 激励广告在loading状态下是否立即展示
    /**
     * Keeps the job from startTimeoutGalvedex so a second click cannot start another while it is
     * active. It is cancelled once the pending ad loads.
     */
    private var mTimeOutTask: Job? = null

    internal val reportPageName: String
        get() = DiyThemeReporter.pageName

    /**
     * Only RESULT_OK with request extra 2 is acted on. A true galvedex_reward_result unlocks the
     * item and reports the reward, false just hides the loading overlay, and in both cases
     * DiyAiHelper.onUnlock gets the flag. Missing data or other request codes are ignored.
     */
    override fun registerResultLauncher(): ActivityResultLauncher<Intent>? {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "launcher: successful")
                result.data?.let { data ->
                    val isSuccess = data.getBooleanExtra("galvedex_reward_result", false)
                    val request = data.getIntExtra("request", 0)
                    Log.d(TAG, "request code = $request, isSuccess = $isSuccess")
                    if (request == 2) {
                        if (isSuccess) {
                            onUnlockTaskLoaded()
                            // With request 2, reportGalvedexReward sends enter_type
                            // reward_video_timeout, since only 1 maps to reward_video.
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

    private val adListener = object : EventRewardAdListener() {

        override fun onAdLoadError(oid: String, errorMsg: String) {
            // While the timeout job is still active, a load error does not hide the overlay here.
            // Without an active job, a click that was waiting on this load ends as a failed
            // unlock.
            if (adShowPending && mTimeOutTask?.isActive != true) {
                onUnlockFailed()
            }
            adShowPending = false
        }

        override fun onAdLoaded(oid: String) {
            // Shows the ad only for a click that was waiting on this load, cancelling the timeout
            // job first.
            if (adShowPending) {
                adShowPending = false
                mTimeOutTask?.cancel()
                DiyAiUnlockRewardAd.showAd(requireActivity())
            }
        }

        override fun onAdClosed(oid: String) {
            // super runs first, and rewardEarned is a member of EventRewardAdListener read right
            // after it.
            super.onAdClosed(oid)
            adShowPending = false

            if (rewardEarned) {
                onUnlockTaskLoaded()
            } else {
                onUnlockFailed()
            }
            DiyAiHelper.onUnlock(rewardEarned)
        }
    }

    override fun initViews() {
        super.initViews()
        // Subscribers unlock without an ad, so the ad drawable on the unlock button is hidden.
        if (Subscribe.isSubscribed()) {
            binding.btnUnlockAd.setDrawableVisible(false)
        }

        initListener()
    }

    override fun initObservers() {
        super.initObservers()

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        DiyAiHelper.generateItem.observe(viewLifecycleOwner) {
            onGenerateItemChanged(it)
        }

        // The first render and the page-show report use the current value only. A null clickItem
        // leaves every section in its layout state.
        viewModel.clickItem.value?.let {
            DiyThemeReporter.reportAiStyleUnlockPageShow(it)
            refreshStatus(it)
        }
    }

    private fun onGenerateItemChanged(item: DiyBgAiItem?) {
        // The passed item is not read. The view model's clickItem is redrawn instead, and only
        // once it has left status 0.
        val clickItem = viewModel.clickItem.value ?: return

        if (clickItem.status != 0) {
            refreshStatus(clickItem)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyBgAiUnlockSheetBinding {
        return FragmentDiyBgAiUnlockSheetBinding.inflate(inflater, container, false)
    }

    private fun initListener() {
        // Paired with removeAdListener in onDestroyView, so each view lifecycle adds and removes
        // the listener once.
        DiyAiUnlockRewardAd.addAdListener(adListener)
        DiyAiUnlockNativeAd.show(binding.adContainer, requireActivity())

        binding.btnUnlockAd.setOnClickListener(::onUnlockAdClick)
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.btnNext.setOnClickListener(::onNextClick)
        binding.btnRetry.setOnClickListener(::onRetryClick)
        binding.btnApply.setOnClickListener(::onApplyClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = RewardConfigFetchCoroutine())
    }

    /**
     * There are three paths. A subscriber unlocks at once and starts the AI request. A loaded ad
     * is shown and the request starts. Otherwise the overlay appears, the ad loads with
     * adShowPending set, the timeout starts, and no request is started here.
     */
    private fun onUnlockAdClick(v: View) {
        if (Subscribe.isSubscribed()) {
            onUnlockTaskLoaded()
            viewModel.startAiRequest()
        } else {
            if (DiyAiUnlockRewardAd.isLoaded) {
                DiyAiUnlockRewardAd.showAd(requireActivity())
                viewModel.startAiRequest()
            } else {
                showUnlockTaskLoading()
                adShowPending = true
                DiyAiUnlockRewardAd.loadAd(requireActivity())
                startTimeoutGalvedex()
            }
        }

        DiyThemeReporter.reportAiStyleUnlockPageUnlockClick(viewModel.clickItem.value)
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onNextClick(v: View) {
        // Cleared before dismissing, because the dismissal runs onClose, which reads this flag.
        isReportExit = false
        viewModel.onNext()
        dismissAllowingStateLoss()

        DiyThemeReporter.reportAiStyleUnlockPageNextClick(viewModel.clickItem.value)
    }

    private fun onRetryClick(v: View) {
        viewModel.retry()
        DiyThemeReporter.reportAiStyleUnlockPageRegenerateClick(viewModel.clickItem.value)
    }

    private fun onApplyClick(v: View) {
        // Cleared before dismissing for the same reason as in onNextClick.
        isReportExit = false
        dismissAllowingStateLoss()
        DiyThemeReporter.reportAiStyleUnlockPageApplyClick(viewModel.clickItem.value)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }

    /**
     * Runs on every dismissal. Status 1 finishes the activity. Status 2 finishes it and then calls
     * onApply. Status 3 removes the failed item first. Status 0 or a null item leaves the activity
     * open.
     */
    private fun onClose() {
        val clickItem = viewModel.clickItem.value
        if (isReportExit) {
            DiyThemeReporter.reportAiStyleUnlockPageExitClick(clickItem)
        }
        when (clickItem?.status) {
            1 -> {
                activity?.finish()
            }
            2 -> {
                activity?.finish()
                viewModel.onApply()
            }
            3 -> {
                DiyAiHelper.removeFailedItem()
                activity?.finish()
            }
        }
    }

    private fun onUnlockFailed() {
        hideUnlockTaskLoading()
    }

    /**
     * Reached from a subscribed click, from a closed ad that earned its reward, and from a
     * successful activity result with request 2.
     */
    private fun onUnlockTaskLoaded() {
        viewModel.unlock()
        hideUnlockTaskLoading()

        DiyThemeReporter.reportAiStyleUnlockPageUnlock(viewModel.clickItem.value)
    }

    private fun showUnlockTaskLoading() {
        binding.progressLoading.progressText.text = getString(R.string.loading)
        binding.progressLoading.root.show()
    }

    private fun hideUnlockTaskLoading() {
        binding.progressLoading.root.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so setupDialog runs after the view sits in its bottom sheet parent. The isAdded
        // check skips it if the fragment was removed before the post runs.
        view.post {
            if (!isAdded) {
                return@post
            }

            setupDialog(view)
        }
    }

    override fun onDestroyView() {
        // Removed before super, so ad callbacks cannot reach binding-based helpers after the view
        // is gone.
        DiyAiUnlockRewardAd.removeAdListener(adListener)
        super.onDestroyView()
    }

    // hide bottomsheet background
    private fun setupDialog(view: View) {
        // Any failure, such as a parent that is not a View or has no BottomSheetBehavior, is
        // swallowed, and the sheet keeps its default look.
        try {
            val bottomSheet = (view.parent) as View
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height of the full screen height keeps the sheet from opening at a partial
            // peek.
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Hides every section first so only the current status's views remain. A status outside 0 to 3
     * leaves all of them hidden.
     */
    private fun refreshStatus(item: DiyBgAiItem) {
        // Hide
        binding.llUnlockContent.gone()
        binding.btnNext.gone()
        binding.btnApply.gone()
        binding.btnRetry.gone()
        binding.cardStart.gone()
        binding.cardCenter.gone()
        binding.cardFail.gone()
        binding.cardSuccess.gone()

        when (item.status) {
            0 -> showStatusLocked(item)
            1 -> showStatusUnlock(item)
            2 -> showStatusSuccess(item)
            3 -> showStatusFailed(item)
        }
    }

    private fun showStatusLocked(item: DiyBgAiItem) {
        binding.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_title)


        binding.llUnlockContent.show()
        binding.cardStart.show()
        binding.tvDemoTitle.text = item.item.featureDesc

        // The original image is loaded with memory and disk caching off, so each render fetches it
        // again.
        Glide.with(binding.ivOriginal).load(item.originalUrl)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivOriginal)

        Glide.with(binding.ivDemo)
            .load(item.item.featureImage)
            .placeholder(R.color.diy_ai_holder_color)
            .into(binding.ivDemo)

        // The progress value marks the stage: 8 when locked, 54 for statuses 1 and 3, and 100 on
        // success. ivCenter and ivEnd are selected to match.
        binding.progressBar.progress = 8
        binding.ivCenter.isSelected = false
        binding.ivEnd.isSelected = false
    }

    private fun showStatusUnlock(item: DiyBgAiItem) {
        binding.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_title)


        binding.cardCenter.show()
        binding.btnNext.show()

        Glide.with(binding.ivOriginalCenter).load(item.originalUrl)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivOriginalCenter)

        binding.progressBar.progress = 54
        binding.ivCenter.isSelected = true
        binding.ivEnd.isSelected = false
    }

    private fun showStatusFailed(item: DiyBgAiItem) {
        binding.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_failed_title)

        binding.cardFail.show()
        binding.btnRetry.show()

        Glide.with(binding.ivOriginalCenter).load(item.originalUrl)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivOriginalFail)

        binding.progressBar.progress = 54
        binding.ivCenter.isSelected = true
        binding.ivEnd.isSelected = false
    }

    private fun showStatusSuccess(item: DiyBgAiItem) {
        binding.tvUnlockTitle.text = getString(R.string.diy_ai_unlock_success_title)

        binding.cardSuccess.show()
        binding.btnApply.show()

        // A non-empty local targetUri is used first and is loaded without caching. Otherwise the
        // online URL is used with the holder colour placeholder, or an empty string if it is null.
        if (item.targetUri?.isNotEmpty() == true) {
            Glide.with(binding.ivResult)
                .load(item.targetUri ?: "")
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivResult)
        } else {
            Glide.with(binding.ivResult)
                .load(item.targetOnlineUrl ?: "")
                .placeholder(R.color.diy_ai_holder_color)
                .into(binding.ivResult)
        }

        binding.progressBar.progress = 100
        binding.ivCenter.isSelected = true
        binding.ivEnd.isSelected = true
    }

    private fun startTimeoutGalvedex() {
        // Runs only when GalvedexRewardManager enables timeouts, and starts no second job while
        // one is active.
        if (GalvedexRewardManager.isTimeoutEnable()) {
            if (mTimeOutTask == null || mTimeOutTask?.isActive == false) {
                mTimeOutTask = lifecycleScope.launch(block = TimeoutCoroutine(this@AiUnlockDialogFragment))
            }
        }
    }

    private fun reportGalvedexReward(requestParam: Int) {
        // Returns silently when the fragment is detached. requestParam 1 maps to reward_video, and
        // any other value, such as the 2 passed from the launcher, maps to reward_video_timeout.
        val context = context ?: return
        val type = if (requestParam == 1) "reward_video"
        else "reward_video_timeout"

        val kv = TrackSpec().apply {
            putExtra("page_name", reportPageName)
            putExtra("enter_type", type)
            putExtra("oid", DiyAiUnlockRewardAd.oid)
        }
        GalvedexReport.reportGalvedexReward(context, kv)
    }
}
