/*
 * Shows theme download progress in a dialog, driven by LiveData on a view model shared with the
 * host activity. initViews puts the views into the in-progress state, and initObservers subscribes
 * to failure, success and progress updates. A success update reveals the action button. Tapping
 * that button posts a fragment result asking for the theme to be applied, then closes the dialog.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import base.BindingDialogFragment
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.keyboard.KeyboardDownloadNativeAd
import com.bralerix.plugin.databinding.DownloadProgressDialogFragmentBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class DownloadProgressDialogFragment : BindingDialogFragment<DownloadProgressDialogFragmentBinding>() {

    /**
     * Scoped to the host activity through activityViewModels, so progress published by the
     * activity or its other fragments reaches this dialog.
     */
    private val viewModel: UnlockSharedViewModel by activityViewModels()

    /**
     * The listener registered under REQUEST_CODE_DOWNLOAD receives a bundle whose RESULT_CODE_TYPE
     * entry is TYPE_APPLY. The result is set before dismiss so it is posted even as the dialog
     * closes.
     */
    fun onApply() {
        setFragmentResult(
            REQUEST_CODE_DOWNLOAD,
            bundleOf(RESULT_CODE_TYPE to TYPE_APPLY)
        )
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadProgressDialogFragmentBinding {
        return DownloadProgressDialogFragmentBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // Observing with viewLifecycleOwner ties each subscription to the dialog's view, so no
        // updates reach the binding after that view is destroyed.
        viewModel.downloadFailed.observe(
            viewLifecycleOwner,
            Observer { showDownloadFailedToast(it) }
        )
        viewModel.downloadSuccessful.observe(
            viewLifecycleOwner,
            Observer { showDownloadCompleteView(it) }
        )
        viewModel.downloadingProgress.observe(
            viewLifecycleOwner,
            Observer { updateDownloadProgress(it) }
        )
        binding.tvAction.singleClickListener {
            onApply()
        }
        KeyboardDownloadNativeAd.show(binding.adContainer, requireActivity())
    }

    /**
     * The Boolean value is never read, so every emission shows the toast, including false or null.
     */
    fun showDownloadFailedToast(it: Boolean?) {
                Toast.makeText(requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show()
    }

    /**
     * This is the only place that reveals tvAction. The progress bar, percentage label and loading
     * indicator are hidden in favour of the completion icon.
     */
    fun showDownloadCompleteView(it: Unit?) {
                binding.ivDownloadComplete.show()
                binding.loadingBar.gone()
                binding.pbDownloadPercent.gone()
                binding.tvDownloadPercent.gone()
                binding.tvAction.show()
    }

    @SuppressLint("SetTextI18n")
    fun updateDownloadProgress(it: Int) {
                // Only values from 0 to 100 are applied. For example, 42 sets the bar to 42 and
                // the label to "42%", while -1 or 150 leave both unchanged.
                if (it >= 0 && it < 101) {
                    binding.pbDownloadPercent.progress = it
                    binding.tvDownloadPercent.text = "$it%"
                }
    }

    /**
     * Resets to the in-progress state: the completion icon and action button are hidden, and the
     * bar and label start at 0.
     */
    override fun initViews() {
        super.initViews()
        binding.ivDownloadComplete.gone()
        binding.loadingBar.show()
        binding.tvAction.gone()
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
        binding.pbDownloadPercent.show()
        binding.tvDownloadPercent.show()

        // A tap on the blocking view dismisses without setting a result, so the result listener
        // hears only about an apply.
        binding.viewBlocking.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val TAG = "DownloadProgressDialog"

        /**
         * The arguments bundle is attached but left empty.
         */
        fun newInstance(): DownloadProgressDialogFragment {
            val args = Bundle()
            val fragment = DownloadProgressDialogFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * These keys are shared with whatever registers the fragment-result listener, so both
         * sides must use the same values.
         */
        const val REQUEST_CODE_DOWNLOAD = "request_code_download"
        const val RESULT_CODE_TYPE = "result_code_result"
        const val TYPE_APPLY = "apply_theme"
    }
}
