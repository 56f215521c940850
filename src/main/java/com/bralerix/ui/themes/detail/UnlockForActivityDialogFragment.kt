/*
 * Shows a bottom-sheet dialog that walks a theme through three modes (unlock, download and apply),
 * starting from a mode stored in its arguments. The dialog shares a view model with its host
 * activity and observes it. Download progress, success and failure, ad-loading state and
 * mode-change events all update the same views. Button taps go back to that view model: unlocking
 * calls unlockByTheme, and applying fires applyResourceEvent and then closes the dialog.
 * updateTypeView is the one place that maps a mode to which frames are visible.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import base.BindingBottomSheetDialogFragment
import com.bralerix.ext.EventObserver
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.DialogThemeUnlockBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class UnlockForActivityDialogFragment : BindingBottomSheetDialogFragment<DialogThemeUnlockBinding>() {

    companion object {
        private const val TAG = "UnlockForActivityDialog"
        /**
         * Bundle key for the mode; the factory methods write it and initViews reads it.
         */
        private const val KEY_TYPE = "key_type"

        /**
         * Only TYPE_DOWNLOAD and TYPE_APPLY have their own branch in updateTypeView; any other
         * value gets the unlock layout.
         */
        const val TYPE_UNLOCK = 0
        const val TYPE_DOWNLOAD = 1
        const val TYPE_APPLY = 2

        /**
         * The mode goes into fragment arguments, which the framework restores when the fragment is
         * recreated.
         */
        fun newUnlockDialog(): UnlockForActivityDialogFragment {
            val args = Bundle().apply {
                putInt(KEY_TYPE, TYPE_UNLOCK)
            }
            return UnlockForActivityDialogFragment().apply {
                arguments = args
            }
        }

        fun newDownloadDialog(): UnlockForActivityDialogFragment {
            val args = Bundle().apply {
                putInt(KEY_TYPE, TYPE_DOWNLOAD)
            }
            return UnlockForActivityDialogFragment().apply {
                arguments = args
            }
        }

        fun newApplyDialog(): UnlockForActivityDialogFragment {
            val args = Bundle().apply {
                putInt(KEY_TYPE, TYPE_APPLY)
            }
            return UnlockForActivityDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Scoped to the activity, so the host sees the same instance and its LiveData.
     */
    private val viewModel: UnlockSharedViewModel by activityViewModels()
    private var type = TYPE_UNLOCK

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogThemeUnlockBinding {
        return DialogThemeUnlockBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    override fun initViews() {
        super.initViews()
        // getInt returns 0 for a missing key, which is TYPE_UNLOCK.
        arguments?.let {
            type = it.getInt(KEY_TYPE)
        }
        updateTypeView(type)
        // Resets the bar and label so a reused view never shows an old percentage.
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        initDataObservers()
        initViewListeners()
        // A native ad is shown only when the view model holds one; if it is null, nothing happens.
        viewModel.unlockNativeAd?.show(binding.adContainer, requireActivity())
    }

    @SuppressLint("SetTextI18n")
    private fun initDataObservers() {
        // viewLifecycleOwner drops these observers when the dialog's view is destroyed.
        viewModel.downloadFailed.observe(viewLifecycleOwner) { onDownloadFailed(it) }
        viewModel.downloadSuccessful.observe(viewLifecycleOwner) {
            setDownloadSuccessUiView()
        }
        viewModel.downloadingProgress.observe(viewLifecycleOwner) { onDownloadProgressChanged(it) }
        viewModel.changeControlTypeEvent.observe(viewLifecycleOwner, EventObserver { type ->
            updateTypeView(type)
        })
        viewModel.unlockAdLoadEvent.observe(viewLifecycleOwner, EventObserver { onLoadingChanged(it) })
    }

    fun onDownloadFailed(failed: Boolean?) {
            Toast.makeText(requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()
    }

    @SuppressLint("SetTextI18n")
    fun onDownloadProgressChanged(percent: Int) {
            // Accepts 0 through 100 inclusive; a value such as 101 or -1 is ignored, and the bar
            // keeps its previous value.
            if (percent >= 0 && percent < 101) {
                binding.pbDownloadPercent.progress = percent
                binding.tvDownloadPercent.text = "$percent%"
            }
    }

    fun onLoadingChanged(isLoading: Boolean) {
            // While an ad loads, the unlock frame stays visible but the button is swapped for the
            // spinner.
            if (isLoading) {
                binding.btnUnlock.gone()
                binding.loadingBar.show()
                binding.flUnlock.show()
            } else {
                hideAdLoading()
            }
    }

    fun onUnlockButtonClick(view: View) {
            viewModel.unlockByTheme()
    }

    private fun initViewListeners() {
        binding.btnUnlock.singleClickListener {
            onUnlockButtonClick(it)
        }
        binding.tvAction.singleClickListener {
            onApply()
        }
    }

    /**
     * Each branch sets visibility itself, because the mode can change several times while the
     * dialog is open.
     */
    fun updateTypeView(type: Int) {
        when (type) {
            TYPE_DOWNLOAD -> {
                binding.flDownload.show()
                binding.loadingBar.show()
                binding.flUnlock.gone()
                binding.tvStatus.text = getString(R.string.download_theme_description)
                binding.tvAction.gone()
            }
            // The apply mode reuses the post-download layout, which shows the action text.
            TYPE_APPLY -> setDownloadSuccessUiView()
            else -> {
                binding.flDownload.gone()
                hideAdLoading()
                binding.tvStatus.text = getString(R.string.unlock_watch_ad_hint_text)
                binding.tvAction.gone()
            }
        }
    }

    fun onApply() {
        viewModel.applyResourceEvent()
        // Dismissing with state loss allowed avoids an exception if the activity state was already
        // saved.
        dismissAllowingStateLoss()
    }

    private fun hideAdLoading() {
        binding.btnUnlock.show()
        binding.loadingBar.gone()
        binding.flUnlock.show()
    }

    /**
     * Hides both the download and unlock frames, leaving only the status text and the apply
     * action.
     */
    fun setDownloadSuccessUiView() {
        binding.flDownload.gone()
        binding.flUnlock.gone()
        binding.tvStatus.text = getString(R.string.download_theme_success_text)
        binding.tvAction.show()
    }
}
