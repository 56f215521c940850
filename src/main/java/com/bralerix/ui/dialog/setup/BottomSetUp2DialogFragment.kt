/*
 * Shows a full-screen dialog that guides the user through a two-step keyboard setup, drawing each
 * step row as selectable, enabled or finished according to the current step. newInstance packs the
 * step and theme name into the arguments, which initViews reads before rendering through updateUi
 * and telling the host activity, if it implements OnSetUpStateListener, that the dialog is
 * showing. Tapping the row for the current step records a result code and dismisses. Every other
 * dismiss path leaves the code empty. onDestroyView posts that code as a fragment result under
 * "request_code_setup".
 */
package com.bralerix.ui.dialog.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import base.BindingDialogFragment
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.keyboard.KeyboardSetup1NativeAd
import com.bralerix.plugin.databinding.FragmentBottomSetup2Binding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class BottomSetUp2DialogFragment : BindingDialogFragment<FragmentBottomSetup2Binding>() {

    companion object {
        const val SHOW_TAG = "BottomSetUp2Dialog"
        /**
         * The keys written here must match those read in initViews. Only steps 2 and 3 get their
         * own layout, and any other number is drawn as step 1.
         */
        fun newInstance(step: Int, themeName: String): BottomSetUp2DialogFragment {

            val args = Bundle()
            args.putInt("key_setup_value", step)
            args.putString("key_theme_name", themeName)
            return BottomSetUp2DialogFragment().also {
                it.arguments = args
            }
        }
    }

    private var themeName: String = ""
    /**
     * Stays empty unless the row matching setupStep is tapped, so an empty string in the posted
     * result means the user dismissed without acting.
     */
    private var resultCode: String = ""
    /**
     * Decides which row's tap produces a result. It is set from the arguments and again on each
     * updateUi call.
     */
    private var setupStep = 1
    private var onSetUpStateListener: OnSetUpStateListener? = null
    /**
     * Marks a step that is not yet the current one: the row is non-clickable and non-focusable,
     * and its check image is left to the caller.
     */
    private fun setEnableView(itemView: ViewGroup, textView: AppCompatTextView, index: Int) {
        textView.text = getString(R.string.kb_setup_start_text_enable, index)
        itemView.setBackgroundResource(R.drawable.bg_keyboard_step_enable1)
        itemView.isClickable = false
        itemView.isFocusable = false
    }

    /**
     * Marks a completed step with its own text color and background, locks the row and reveals its
     * check image.
     */
    private fun setFinishView(itemView: ViewGroup, textView: AppCompatTextView, imageView: AppCompatImageView, index: Int) {
        textView.text = getString(R.string.kb_setup_start_text_finish, index)
        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color))
        itemView.setBackgroundResource(R.drawable.bg_keyboard_step_finish1)
        itemView.isClickable = false
        itemView.isFocusable = false
        imageView.show()
    }

    private fun setSelectView(itemView: ViewGroup, textView: AppCompatTextView, index: Int) {
        textView.text = getString(R.string.kb_setup_start_text_select, index)
        itemView.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        itemView.isClickable = true
        itemView.isFocusable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the hosting activity rather than the context argument. If that activity does not
        // implement the interface, the listener stays null and every call on it is skipped.
        if (activity is OnSetUpStateListener) {
            onSetUpStateListener = activity as? OnSetUpStateListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullscreenTransparentDialog)
    }

    override fun initViews() {
        super.initViews()
        arguments?.let {
            setupStep = it.getInt("key_setup_value", 1)
            themeName = it.getString("key_theme_name", "")
        }
        binding.tvThemeName.text =
            getString(R.string.kb_setup1_title_theme_name, getString(R.string.ime_name))
        binding.blockingTop.setOnClickListener {
            dismiss()
        }
        binding.blockingBottom.setOnClickListener {
            dismiss()
        }
        binding.blockingStart.setOnClickListener {
            dismiss()
        }
        binding.blockingEnd.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        updateUi(setupStep)
        onSetUpStateListener?.onSetUpDialogShow()
    }

    override fun initObservers() {
        super.initObservers()
        KeyboardSetup1NativeAd.show(binding.adContainer, requireActivity())
        binding.llStep1.setOnClickListener {
            // The setupStep check means a tap on a finished row, such as row 1 at step 2, does
            // nothing.
            if (setupStep == 1) {
                resultCode = "result_step1"
                dismiss()
            }
        }
        binding.llStep2.setOnClickListener {
            if (setupStep == 2) {
                resultCode = "result_step2"
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Runs on every dismissal, so a result is always posted, even when resultCode is still
        // empty.
        val bundle = Bundle(1)

        bundle.putString("result_code_setup", resultCode)
        setFragmentResult("request_code_setup", bundle)
        super.onDestroyView()
    }

    /**
     * Example for step 2: row 1 is finished, row 2 is selectable with its check hidden, the
     * progress bar is at 54 and the centre image is selected. Step 3 finishes both rows at 100.
     * Any other value, such as 1, draws the first-step state at 8.
     */
    fun updateUi(step: Int) {
        setupStep = step
        when (step) {
            2 -> {
                setFinishView(binding.llStep1, binding.step1, binding.ivStep1Finish, 1)
                setSelectView(binding.llStep2, binding.step2, 2)
                binding.ivStep2Finish.gone()
                binding.progressBar.progress = 54
                binding.ivCenter.isSelected = true
            }
            3 -> {
                setFinishView(binding.llStep1, binding.step1, binding.ivStep1Finish, 1)
                setFinishView(binding.llStep2, binding.step2, binding.ivStep2Finish, 2)
                binding.progressBar.progress = 100
                binding.ivCenter.isSelected = true
            }
            else -> {
                setSelectView(binding.llStep1, binding.step1, 1)
                binding.ivStep1Finish.gone()
                setEnableView(binding.llStep2, binding.step2, 2)
                binding.ivStep2Finish.gone()
                binding.progressBar.progress = 8
                binding.ivCenter.isSelected = false
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSetup2Binding {
        // Passes false because the dialog fragment attaches the inflated view itself.
        return FragmentBottomSetup2Binding.inflate(inflater, container, false)
    }
}
