/*
 * A bottom sheet dialog with three states for a theme: unlock by watching an ad, download with a
 * progress bar, and done with an apply action. The starting state comes from an int in its
 * arguments. The dialog shares a view model owned by its parent fragment, so both sides read the
 * same progress, success, failure, state-change and ad-loading streams, and the dialog redraws
 * itself from them while open. Clicking unlock asks the view model to unlock. Clicking the action
 * asks it to apply, then closes the dialog.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import base.BindingBottomSheetDialogFragment

import com.bralerix.ext.EventObserver
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.DialogThemeUnlockBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class UnlockForFragmentDialogFragment : BindingBottomSheetDialogFragment<DialogThemeUnlockBinding>() {
    companion object {
        private const val TAG = "UnlockForActivityDialog"
        const val TYPE_UNLOCK = 0
        const val TYPE_DOWNLOAD = 1
        const val TYPE_APPLY = 2

        fun newUnlockDialog(): UnlockForFragmentDialogFragment = UnlockForFragmentDialogFragment().apply {
            Bundle().apply {
                putInt("key_type", TYPE_UNLOCK)
            }.also { arguments = it }
        }

        fun newDownloadDialog(): UnlockForFragmentDialogFragment = UnlockForFragmentDialogFragment().apply {
            Bundle().apply {
                putInt("key_type", TYPE_DOWNLOAD)
            }.also { arguments = it }
        }

        fun newApplyDialog(): UnlockForFragmentDialogFragment = UnlockForFragmentDialogFragment().apply {
            Bundle().apply {
                putInt("key_type", TYPE_APPLY)
            }.also { arguments = it }
        }
    }

    /**
     * The parent fragment owns this view model, so the dialog must be added as a child fragment,
     * or requireParentFragment throws.
     */
    private val viewModel by viewModels<UnlockSharedViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Stays at unlock unless the arguments hold a type.
     */
    private var type = TYPE_UNLOCK

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        initDataObservers()
        initViewListeners()
        // The ad is shown only when the view model already holds one; when it is null this step is
        // skipped.
        viewModel.unlockNativeAd?.show(binding.adContainer, requireActivity())
    }

    override fun initViews() {
        super.initViews()
        arguments?.apply {
            // Bundle.getInt gives 0 for a missing key, and 0 is TYPE_UNLOCK.
            type = getInt("key_type")
        }
        updateTypeView(type)
        // Progress starts at zero each time the views are built.
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    @SuppressLint("SetTextI18n")
    private fun initDataObservers() {
        viewModel.downloadingProgress.observe(viewLifecycleOwner) { onDownloadProgressChanged(it) }
        viewModel.downloadSuccessful.observe(viewLifecycleOwner) {
            setDownloadSuccessUiView()
        }
        viewModel.downloadFailed.observe(viewLifecycleOwner) { onDownloadFailed(it) }
        // This lets the dialog switch state while open, for example from unlock to download, by
        // the same path as the initial draw.
        viewModel.changeControlTypeEvent.observe(viewLifecycleOwner, EventObserver {
            updateTypeView(it)
        })
        viewModel.unlockAdLoadEvent.observe(viewLifecycleOwner, EventObserver { onLoadingChanged(it) })
    }

    @SuppressLint("SetTextI18n")
    fun onDownloadProgressChanged(progress: Int) {
            // Values outside 0..100 are ignored; for example, 150 leaves both the bar and the text
            // as they were.
            if (progress in 0..100) {
                binding.pbDownloadPercent.progress = progress
                binding.tvDownloadPercent.text = "$progress%"
            }
    }

    fun onDownloadFailed(failed: Boolean?) {
            // The flag is not read, so every emission shows the toast.
            Toast.makeText(requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()
    }

    fun onLoadingChanged(it: Boolean) {
            // True swaps the unlock button for a spinner while the ad loads; false brings the
            // button back.
            if (it) {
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

    private fun hideAdLoading() {
        binding.btnUnlock.show()
        binding.loadingBar.gone()
        // flUnlock stays visible here; only the button and the spinner swap.
        binding.flUnlock.show()
    }

    private fun initViewListeners() {
        binding.btnUnlock.singleClickListener {
            onUnlockButtonClick(it)
        }
        binding.tvAction.singleClickListener {
            onApply()
        }
    }

    fun onApply() {
        // The apply event is sent before the dialog closes; dismissAllowingStateLoss still closes
        // it after state has been saved.
        viewModel.applyResourceEvent()
        dismissAllowingStateLoss()
    }

    fun setDownloadSuccessUiView() {
        // Hides both the download and unlock areas, leaving the status text and the action button.
        binding.flDownload.gone()
        binding.flUnlock.gone()
        binding.tvStatus.text = getString(R.string.download_theme_success_text)
        binding.tvAction.show()
    }

    fun updateTypeView(type: Int) {
        when (type) {
            TYPE_DOWNLOAD -> {
                binding.flDownload.show()
                binding.loadingBar.show()
                binding.flUnlock.gone()
                binding.tvStatus.text = getString(R.string.download_theme_description)
                binding.tvAction.gone()
            }
            TYPE_APPLY -> {
                setDownloadSuccessUiView()
            }
            else -> {
                binding.flDownload.gone()
                hideAdLoading()
                binding.tvStatus.text = getString(R.string.unlock_watch_ad_hint_text)
                binding.tvAction.gone()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogThemeUnlockBinding {
        return DialogThemeUnlockBinding.inflate(layoutInflater, container, false)
    }
}
