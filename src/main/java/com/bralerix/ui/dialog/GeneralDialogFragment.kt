/*
 * Keeps its settings in a Builder object that build() hands to the fragment, not in arguments.
 * initViews reads that object once and binds the title, text, colours and both buttons.
 */
package com.bralerix.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import base.BindingDialogFragment
import com.bralerix.plugin.databinding.DialogFragmentGeneralBinding

/**
 * A two-button message dialog built with [Builder]: title (optional), content, a negative and a
 * positive button. A click listener returning true closes the dialog.
 */
class GeneralDialogFragment : BindingDialogFragment<DialogFragmentGeneralBinding>() {

    /**
     * A fragment created without build() has only this empty Builder, which initViews detects.
     */
    private var builder = Builder()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentGeneralBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Rebuilt by the system after a process death, the dialog has lost its listeners: close it.
        if (builder.content == null && builder.title == null) {
            dismissAllowingStateLoss()
            return
        }
        // At least one of title or content is set from here on; a null or empty title hides the
        // title view, and a dialog with content alone still shows.
        val b = builder
        binding.tvTitle.isVisible = !b.title.isNullOrEmpty()
        binding.tvTitle.text = b.title
        binding.tvText.text = b.content
        // Both colour settings are colour resource ids resolved through the context; a raw colour
        // value would fail to resolve as a resource.
        b.contentColor?.let { binding.tvText.setTextColor(ContextCompat.getColor(requireContext(), it)) }
        binding.tvNegative.text = b.negative
        binding.tvPositive.text = b.positive
        b.positiveColor?.let { binding.tvPositive.setTextColor(ContextCompat.getColor(requireContext(), it)) }
        // The listener's result decides: no listener or true closes the dialog, false keeps it
        // open. dismissAllowingStateLoss also works after the host has saved its state.
        binding.tvNegative.setOnClickListener { if (b.negativeClick?.invoke() != false) dismissAllowingStateLoss() }
        binding.tvPositive.setOnClickListener { if (b.positiveClick?.invoke() != false) dismissAllowingStateLoss() }
    }

    class Builder {
        internal var title: String? = null
        internal var content: String? = null
        internal var contentColor: Int? = null
        internal var negative: String? = null
        internal var positive: String? = null
        internal var positiveColor: Int? = null
        internal var negativeClick: (() -> Boolean)? = null
        internal var positiveClick: (() -> Boolean)? = null

        fun title(title: String) = apply { this.title = title }
        fun content(content: String) = apply { this.content = content }
        fun contentColor(colorRes: Int) = apply { contentColor = colorRes }
        fun negative(text: String) = apply { negative = text }
        fun positive(text: String) = apply { positive = text }
        fun positiveColor(colorRes: Int) = apply { positiveColor = colorRes }
        fun negativeClickListener(listener: () -> Boolean) = apply { negativeClick = listener }
        fun positiveClickListener(listener: () -> Boolean) = apply { positiveClick = listener }

        /**
         * The builder is passed by reference, so it is lost when the system recreates the
         * fragment.
         */
        fun build() = GeneralDialogFragment().also { it.builder = this }
    }

    companion object {
        /**
         * Shortcuts that start a Builder from a title or from content.
         */
        fun title(title: String) = Builder().title(title)
        fun content(content: String) = Builder().content(content)
    }
}
