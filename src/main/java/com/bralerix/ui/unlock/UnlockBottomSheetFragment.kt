/*
 * Shows a bottom sheet that unlocks a resource through a reward ad and then shows its download and
 * apply steps, driven by callbacks from an UnlockResourcePage. The companion's chained setters
 * stage titles, mode and track spec in one shared Bundle, which builder() copies into the new
 * fragment's arguments, so they must be called before builder(). initViews reads that mode and
 * registers the fragment as the page's download listener, initObservers attaches the ad listener
 * and click handlers, and onDestroyView detaches both. A reward leads to onUnlockTaskLoaded, and
 * the download callbacks then switch the view between the progress bar, the retry button and the
 * apply button.
 */
package com.bralerix.ui.unlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import base.BindingBottomSheetDialogFragment
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.databinding.FragmentUnlockSheetBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.getTrackSpec
import com.bralerix.ui.common.ResourceDownloadListener
import com.bralerix.ui.common.UnlockResourcePage
import com.bralerix.widget.gone
import com.bralerix.widget.show

class UnlockBottomSheetFragment : BindingBottomSheetDialogFragment<FragmentUnlockSheetBinding>(),
    ResourceDownloadListener {

    /**
     * Set when the user taps unlock before the ad has loaded. onAdLoaded shows the ad only while
     * this is true, and both the load and the error paths clear it, so one tap leads to at most
     * one show.
     */
    private var adShowPending: Boolean = false
    private var mType: String? = null
    private var mode =  MODE_UNLOCK
    /**
     * Set only through builder() or newInstance() and never stored in arguments. Every use goes
     * through ?., so with no page the clicks and callbacks do nothing.
     */
    private var resourcePage: UnlockResourcePage? = null

    companion object {
        const val KEY_MODE = "key_mode_params"

        const val MODE_DOWNLOAD = 1
        const val MODE_UNLOCK = 0
        const val FRAG_TAG = "UnlockSheetFragment"

        const val EXTRA_APPLY_TITLE = "extra_apply_title"
        const val EXTRA_UNLOCK_TITLE = "extra_unlock_title"
        const val EXTRA_APPLY_BTN_TITLE = "extra_apply_btn_title"
        const val EXTRA_DOWNLOAD_BTN_TITLE = "extra_download_btn_title"

        // Shared builder state, moved into the fragment's arguments by builder()
        private val extras = Bundle()

        /**
         * Copies the staged extras and then clears them, so values staged for one fragment do not
         * carry into the next. For example, mode(MODE_DOWNLOAD).builder(page) gives arguments with
         * KEY_MODE=1 and leaves extras empty.
         */
        fun builder(resourceOwner: UnlockResourcePage): UnlockBottomSheetFragment {
            val fragment = UnlockBottomSheetFragment()
            fragment.setResourceOwner(resourceOwner)
            val arg = Bundle()
            arg.putAll(extras)
            extras.clear()
            fragment.arguments = arg
            return fragment
        }

        /**
         * Sets no arguments, so initControlView falls back to MODE_UNLOCK and the default texts.
         * Any staged extras stay in place for a later builder() call.
         */
        fun newInstance(resourceOwner: UnlockResourcePage
        ): UnlockBottomSheetFragment {
            val fragment = UnlockBottomSheetFragment()
            fragment.setResourceOwner(resourceOwner)
            return fragment
        }

        /**
         * Each staging setter returns the companion so that calls can be chained before builder().
         */
        fun trackSpec(trackSpec: TrackSpec): Companion {
            extras.addTrackSpec(trackSpec)
            return this
        }

        fun mode(mode : Int): Companion {
            extras.putInt(KEY_MODE, mode)
            return this
        }

        fun unlockTitle(text: String): Companion {
            extras.putString(EXTRA_UNLOCK_TITLE, text)
            return this
        }

        fun applyTitle(text: String): Companion {
            extras.putString(EXTRA_APPLY_TITLE, text)
            return this
        }

        fun applyButtonText(text: String): Companion {
            extras.putString(EXTRA_APPLY_BTN_TITLE, text)
            return this
        }

        fun downloadButtonText(text: String): Companion {
            extras.putString(EXTRA_DOWNLOAD_BTN_TITLE, text)
            return this
        }
        /**
         * Replaces the whole arguments Bundle, which drops any mode or titles that builder() put
         * there.
         */
        fun UnlockBottomSheetFragment.setTrackSpec(trackSpec: TrackSpec) {
            val args = Bundle()
            args.addTrackSpec(trackSpec)
            arguments = args
        }

        fun UnlockBottomSheetFragment.showSelf(fm: FragmentManager) {
            showAllowingStateLoss(fm, FRAG_TAG)
        }

        /**
         * With a loaded ad it shows the ad at once. Otherwise it shows the spinner, marks the show
         * as pending and starts a load, and adListener.onAdLoaded then shows the ad. The click is
         * reported in both cases, but nothing is reported when there is no page or ad.
         */
        fun UnlockBottomSheetFragment.onUnlockAdClick(view: View) {
            val unlockAd = resourcePage?.unlockAd ?: return
            if(unlockAd.isLoaded()) {
                unlockAd.showAd(requireActivity())
            } else {
                showUnlockTaskLoading()
                adShowPending = true
                unlockAd.loadAd(requireActivity())
            }
            resourcePage?.reportAction("unlock_click")
        }

        fun UnlockBottomSheetFragment.onApplyClick(view: View) {
            resourcePage?.applyResource()
            resourcePage?.reportAction("apply_click")
            dismissAllowingStateLoss()
        }

        /**
         * A retry does not restart the download directly. It runs the unlock step again, which
         * calls unlockResource on the page.
         */
        fun UnlockBottomSheetFragment.onDownloadRetryClick(view: View) {
            onUnlockTaskLoaded()
        }
    }

    private fun initControlView() {
        // Missing arguments and a missing key both give MODE_UNLOCK. Download mode replaces the
        // title and shows the progress bar instead of the unlock content.
        mode = arguments?.getInt(KEY_MODE, MODE_UNLOCK) ?: MODE_UNLOCK
        if (mode == MODE_DOWNLOAD) {
            binding.tvUnlockTitle.text = getString(R.string.keyboards_downloading)
            binding.llUnlockContent.gone()
            binding.progressBarDownload.root.show()
        } else {
            binding.llUnlockContent.show()
            binding.progressBarDownload.root.gone()
        }
        // The apply button starts hidden in both modes, and only onDownloaded shows it.
        binding.btnApply.gone()
        // apply button text
        val btnText = arguments?.getString(EXTRA_APPLY_BTN_TITLE)
        if (!btnText.isNullOrEmpty()) {
            binding.btnApply.text = btnText
        }
    }

    private fun setResourceOwner(owner: UnlockResourcePage) {
        this.resourcePage = owner
    }

    private fun showResourceDownload() {
        binding.btnDownload.gone()
        binding.btnApply.gone()
        binding.llUnlockContent.gone()
        binding.progressBarDownload.root.show()
    }

    private fun showUnlockTaskLoading() {
        binding.progressLoading.progressText.text = getString(R.string.loading)
        binding.progressLoading.root.show()
    }

    /**
     * Clears every state view, shows the page's unlocked title and asks the page to unlock. The
     * download callbacks below then take over the layout.
     */
    private fun onUnlockTaskLoaded() {
        binding.btnDownload.gone()
        binding.llUnlockContent.gone()
        binding.progressBarDownload.root.gone()
        binding.btnApply.gone()
        binding.progressLoading.root.gone()
        binding.tvUnlockTitle.text = resourcePage?.unlockedTitle
        resourcePage?.unlockResource()
    }

    private val adListener = object: EventRewardAdListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            onUnlockTaskLoaded()
        }

        // Clearing the flag and the spinner here lets the next tap start a fresh load.
        override fun onAdLoadError(oid: String, errorMsg: String) {
            adShowPending = false
            binding.progressLoading.root.gone()
        }

        override fun onAdLoaded(oid: String) {
            if (adShowPending) {
                adShowPending = false
                resourcePage?.unlockAd?.showAd(requireActivity())
            }
        }
    }

    /**
     * The ad listener added here is removed in onDestroyView.
     */
    override fun initObservers() {
        resourcePage?.unlockAd?.addAdListener(adListener)
        resourcePage?.embeddedAd?.show(binding.cardUnlockAd, requireActivity())
        binding.btnUnlockAd.setOnClickListener {
            onUnlockAdClick(it)
        }
        binding.btnApply.setOnClickListener {
            onApplyClick(it)
        }

    }

    override fun initViews() {
        initControlView()
        resourcePage?.setResourceListener(this)
        mType = arguments?.getTrackSpec()?.type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    /**
     * Detaches from the page before the view is torn down, so later page callbacks cannot reach a
     * destroyed binding.
     */
    override fun onDestroyView() {
        resourcePage?.setResourceListener(null)
        resourcePage?.unlockAd?.removeAdListener(adListener)
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUnlockSheetBinding {
        return FragmentUnlockSheetBinding.inflate(inflater, container, false)
    }

    /**
     * A non-empty EXTRA_APPLY_TITLE overrides the default success tip.
     */
    override fun onDownloaded() {
        binding.btnDownload.gone()
        binding.tvUnlockTitle.text = getString(R.string.download_success_tip)
        val btnText = arguments?.getString(EXTRA_APPLY_TITLE)
        if (!btnText.isNullOrEmpty()) {
            binding.tvUnlockTitle.text = btnText
        }
        binding.progressBarDownload.root.gone()
        binding.llUnlockContent.gone()
        binding.btnApply.show()
    }

    override fun onDownloadedFailed() {
        binding.llUnlockContent.gone()
        binding.progressBarDownload.root.gone()
        binding.btnApply.gone()
        binding.btnDownload.show()
        val retryText = arguments?.getString(EXTRA_DOWNLOAD_BTN_TITLE)
        if (!retryText.isNullOrEmpty()) {
            binding.btnDownload.text = retryText
        }
        // The click listener is set again on each failure, and the new one replaces the previous
        // one.
        binding.btnDownload.setOnClickListener {
            onDownloadRetryClick(it)
        }
    }

    /**
     * Shows the bar if it is hidden, for example when progress arrives without onStartDownload.
     * The value is passed to the progress bar unchanged.
     */
    override fun onProgress(progress: Int) {
        if (binding.progressBarDownload.root.visibility != View.VISIBLE) {
            binding.progressBarDownload.root.show()
        }
        binding.progressBarDownload.progressDownload.progress = progress
    }

    override fun onStartDownload() {
        showResourceDownload()
    }
}
