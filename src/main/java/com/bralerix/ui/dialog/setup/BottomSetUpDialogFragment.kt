/*
 * Shows a bottom-sheet checklist of two keyboard setup steps and reports which step the user
 * tapped. `newInstance` puts the starting step into the arguments. `initViews` reads that step and
 * passes it to `updateUi`, which styles each row as selectable, disabled or finished and remembers
 * the current step. A tap on the row that matches the current step stores a result code and
 * dismisses the sheet. `onDestroyView` then sends the stored code through `setFragmentResult`
 * under `REQUEST_CODE_ENABLE`. A host activity that implements `OnSetUpStateListener` is told when
 * the views are initialised.
 */
package com.bralerix.ui.dialog.setup

import android.annotation.SuppressLint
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import base.BindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.keyboard.KeyboardSetupNativeAd
import com.bralerix.plugin.databinding.FragmentBottomSetupBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

@SuppressLint("SetTextI18n")
class BottomSetUpDialogFragment : BindingBottomSheetDialogFragment<FragmentBottomSetupBinding>() {

    /**
     * Current step; `updateUi` overwrites it, and both row click handlers compare against it.
     */
    private var setupStep: Int = 1
    private var themeName: String = ""
    /**
     * Stays empty unless a step row was tapped, so a dismissal any other way reports an empty
     * code.
     */
    private var resultCode: String = ""
    /**
     * Null when the host activity does not implement the interface, in which case the show
     * callback is skipped.
     */
    private var onSetUpStateListener: OnSetUpStateListener? = null


    override fun initViews() {
        super.initViews()
        arguments?.let {
            // Falls back to step 1 when no arguments or no value were supplied.
            setupStep = it.getInt("key_setup_value", 1)
            themeName = it.getString("key_theme_name", "")
        }
        binding.tvThemeName.text = getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name))
        // Closes the sheet without setting `resultCode`.
        binding.blocking.setOnClickListener {
            dismiss()
        }

        // Uses the same path as outside calls, so the initial and later updates share one styling
        // logic.
        updateUi(setupStep)
        onSetUpStateListener?.onSetUpDialogShow()
    }

    override fun initObservers() {
        super.initObservers()

        KeyboardSetupNativeAd.show(binding.adContainer, requireActivity())
        binding.llStep1.setOnClickListener {
            // `setOnClickListener` makes a row clickable again, so this guard is what actually
            // rejects taps on a row that is not the current step, for example row 1 while in step
            // 2.
            if (setupStep != 1) {
                return@setOnClickListener
            }
            resultCode = RESULT_START_STEP1
            dismiss()
        }
        binding.llStep2.setOnClickListener {
            if (setupStep != 2) {
                return@setOnClickListener
            }
            resultCode = RESULT_START_STEP2
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBottomSetupBinding {
        return FragmentBottomSetupBinding.inflate(inflater, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-frame style, combined with a transparent style, lets the layout's own background
        // show instead of the default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the content's parent is the sheet container; a failed cast or
        // `BottomSheetBehavior.from` throwing is swallowed, and the sheet keeps its default
        // sizing.
        try {
            val wrapperView = view.parent as View
            val behavior = BottomSheetBehavior.from(wrapperView)
            // Peek height equal to the full screen height makes the sheet open fully expanded
            // rather than half-collapsed.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            val layoutParams = wrapperView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            wrapperView.layoutParams = layoutParams

            val wrapperView2 = view.parent as View
            wrapperView2.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        // Runs on every view teardown, so each dismissal produces exactly one result, possibly
        // with an empty code.
        val bundle = Bundle(1).apply {
            putString(RESULT_CODE_ENABLE, resultCode)
        }
        setFragmentResult(REQUEST_CODE_ENABLE, bundle)
        super.onDestroyView()
    }

    /**
     * Touches `binding`, so it only works while the view exists. Step 2 marks row 1 finished and
     * row 2 selectable. Step 3 marks both rows finished. Any other value, for example 1 or 0,
     * makes row 1 selectable and row 2 disabled.
     */
    fun updateUi(step: Int) {
        setupStep = step
        when (step) {
            2 -> {
                setFinishView(binding.llStep1, binding.step1, binding.ivStep1Finish, 1)
                setSelectView(binding.llStep2, binding.step2, 2)
                binding.ivStep2Finish.gone()
            }
            3 -> {
                setFinishView(binding.llStep1, binding.step1, binding.ivStep1Finish, 1)
                setFinishView(binding.llStep2, binding.step2, binding.ivStep2Finish, 2)
            }
            else -> {
                setSelectView(binding.llStep1, binding.step1, 1)
                binding.ivStep1Finish.gone()

                setEnableView(binding.llStep2, binding.step2, 2)
                binding.ivStep2Finish.gone()

            }
        }
    }

    /**
     * Disabled look: the row ignores clicks, and the caller hides the check icon.
     */
    private fun setEnableView(llStep1: ViewGroup, step1: AppCompatTextView, index: Int) {
        step1.text = getString(R.string.kb_setup_start_text_enable, index)
        llStep1.setBackgroundResource(R.drawable.bg_keyboard_step_enable)
        llStep1.isClickable = false
        llStep1.isFocusable = false
    }

    /**
     * Finished look: the row is non-clickable, uses the finish text colour, and shows the check
     * icon.
     */
    private fun setFinishView(llStep1: ViewGroup, step1: AppCompatTextView, ivStep1Finish: AppCompatImageView, index: Int) {
        step1.text = getString(R.string.kb_setup_start_text_finish, index)
        step1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color))
        llStep1.setBackgroundResource(R.drawable.bg_keyboard_step_finish)
        llStep1.isClickable = false
        llStep1.isFocusable = false
        ivStep1Finish.show()
    }

    /**
     * Selectable look; the text colour is left as it was.
     */
    private fun setSelectView(llStep1: ViewGroup, step1: AppCompatTextView, index: Int) {
        step1.text = getString(R.string.kb_setup_start_text_select, index)
        llStep1.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        llStep1.isClickable = true
        llStep1.isFocusable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check plus the safe cast leaves the listener null for hosts without the interface.
        if (activity is OnSetUpStateListener) {
            onSetUpStateListener = activity as? OnSetUpStateListener
        }
    }

    companion object {
        const val SHOW_TAG = "BottomSetUpDialog"
        const val REQUEST_CODE_ENABLE = "request_code_setup"
        const val RESULT_CODE_ENABLE = "result_code_setup"
        const val RESULT_START_STEP1 = "result_step1"
        const val RESULT_START_STEP2 = "result_step2"


        /**
         * The keys written here must match the ones `initViews` reads.
         */
        fun newInstance(setupStep: Int, themeName: String): BottomSetUpDialogFragment {
            val args = Bundle().apply {
                putInt("key_setup_value", setupStep)
                putString("key_theme_name", themeName)
            }
            val fragment = BottomSetUpDialogFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
