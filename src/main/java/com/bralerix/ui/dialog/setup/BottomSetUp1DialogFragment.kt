/*
 * Bottom sheet that shows a two-step setup progress and reports which step row the user tapped.
 * The step number arrives through fragment arguments, is read in initViews, and drives updateUi,
 * which styles both rows, the progress bar and the centre icon. A tap on the row that matches the
 * current step stores a result code and dismisses the sheet. onDestroyView then publishes that
 * code under "request_code_setup", so a caller listening for that key learns the outcome.
 */
package com.bralerix.ui.dialog.setup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult

import base.BindingBottomSheetDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.keyboard.KeyboardSetup1NativeAd
import com.bralerix.plugin.databinding.FragmentBottomSetup1Binding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class BottomSetUp1DialogFragment : BindingBottomSheetDialogFragment<FragmentBottomSetup1Binding>() {

    /**
     * Set in onAttach only when the host activity implements the interface; otherwise it stays
     * null and the show callback is skipped.
     */
    private var onSetUpStateListener: OnSetUpStateListener? = null
    /**
     * Stays empty unless a step row was tapped, so closing the sheet any other way sends an empty
     * code.
     */
    private var resultCode = ""
    /**
     * Steps 2 and 3 have their own styling; any other value, including 1, is drawn as step 1.
     */
    private var setupStep: Int = 1
    private var themeName = ""

    companion object {
        const val SHOW_TAG = "BottomSetUp1Dialog"

        /**
         * These argument keys must match the ones read back in initViews, or the step silently
         * falls back to 1.
         */
        fun newInstance(step: Int, themeName: String): BottomSetUp1DialogFragment {
            val args = Bundle()
            args.putInt("key_setup_value", step)
            args.putString("key_theme_name",themeName)
            val fragment = BottomSetUp1DialogFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initObservers() {
        super.initObservers()
        KeyboardSetup1NativeAd.show(binding.adContainer, requireActivity())
        binding.llStep1.setOnClickListener {
            // Only the row for the current step reacts: with setupStep 2, tapping the step 1 row
            // does nothing.
            if (setupStep != 1) return@setOnClickListener
            resultCode = "result_step1"
            // Dismissing tears down the view, and onDestroyView then delivers the stored result
            // code.
            dismiss()
        }
        binding.llStep2.setOnClickListener {
            if (setupStep != 2) return@setOnClickListener
            resultCode = "result_step2"
            dismiss()
        }
    }

    override fun initViews() {
        super.initViews()
        arguments?.let {
            // Defaults to step 1 when the key is missing.
            setupStep = it.getInt("key_setup_value", 1)
            themeName = it.getString("key_theme_name", "")
        }
        // The title is filled with the ime_name string resource rather than with the themeName
        // argument.
        binding.tvThemeName.text = getString(R.string.kb_setup1_title_theme_name,getString(R.string.ime_name))
        // Tapping the blocking area closes the sheet without setting a result code.
        binding.blocking.setOnClickListener { dismiss() }
        updateUi(setupStep)
        onSetUpStateListener?.onSetUpDialogShow()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OnSetUpStateListener) {
            onSetUpStateListener = activity as? OnSetUpStateListener
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBottomSetup1Binding {
        return FragmentBottomSetup1Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }

    override fun onDestroyView() {
        val result = Bundle(1)
        result.putString("result_code_setup", resultCode)
        // Sent before super on every view teardown, not only after a step tap, so receivers must
        // accept an empty code.
        setFragmentResult("request_code_setup", result)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet to the full screen height with a transparent background
        try {
            // The sheet's container is the parent view; anything that fails here is caught, and
            // the sheet keeps its default size and background.
            val parentView: View = view.getParent() as View
            val behavior = BottomSheetBehavior.from(parentView)
            // A peek height equal to the full screen height makes the sheet open fully expanded
            // instead of half-collapsed.
            behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
            val layoutParams = parentView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parentView.layoutParams = layoutParams
            (view.getParent() as View).setBackgroundColor(Color.TRANSPARENT)
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Shows the step as available but not yet actionable: the row is made non-clickable and
     * non-focusable.
     */
    private fun setEnableView(view: ViewGroup, textview: AppCompatTextView, step: Int) {
        textview.text = getString(R.string.kb_setup_start_text_enable, step)
        view.setBackgroundResource(R.drawable.bg_keyboard_step_enable1)
        view.setClickable(false)
        view.setFocusable(false)
    }

    private fun setFinishView(
        view: ViewGroup,
        textview: AppCompatTextView,
        finishView: AppCompatImageView, step: Int
    ) {
        textview.text = getString(R.string.kb_setup_start_text_finish, step)
        textview.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.bg_kb_setup_finish_text_color
            )
        )
        view.setBackgroundResource(R.drawable.bg_keyboard_step_finish1)
        view.setClickable(false)
        view.setFocusable(false)
        finishView.show()
    }

    /**
     * The one state that makes a row clickable again.
     */
    private fun setSelectView(view: ViewGroup, textview: AppCompatTextView, step: Int) {
        textview.text = getString(R.string.kb_setup_start_text_select, step)
        view.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        view.setClickable(true)
        view.setFocusable(true)
    }

    /**
     * Also overwrites setupStep, so later taps are checked against the step shown last.
     */
    fun updateUi(step: Int) {
        setupStep = step
        when (step) {
            // Step 2: step 1 is marked finished, step 2 becomes selectable with its check icon
            // hidden, and the bar reaches 54.
            2 -> {
                setFinishView(binding.llStep1, binding.step1, binding.ivStep1Finish, 1)
                setSelectView(binding.llStep2, binding.step2, 2)
                binding.ivStep2Finish.gone()
                binding.progressBar.setProgress(54)
                binding.ivCenter.isSelected =true
            }
            // Step 3: both rows are finished with their check icons shown, and the bar is full at
            // 100.
            3 -> {
                setFinishView(binding.llStep1, binding.step1, binding.ivStep1Finish, 1)
                setFinishView(binding.llStep2, binding.step2, binding.ivStep2Finish, 2)
                binding.progressBar.setProgress(100)
                binding.ivCenter.isSelected =true
            }
            else -> {
                // Default case: step 1 is selectable, step 2 is only enabled, both check icons are
                // hidden, and the bar sits at 8.
                setSelectView(binding.llStep1, binding.step1, 1)
                binding.ivStep1Finish.gone()
                setEnableView(binding.llStep2, binding.step2, 2)
                binding.ivStep2Finish.gone()
                binding.progressBar.setProgress(8)
                binding.ivCenter.isSelected = false
            }
        }
    }
}
