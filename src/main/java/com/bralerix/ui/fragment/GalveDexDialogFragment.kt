/*
 * Exit prompt for the partner page. Both buttons dismiss it, and onDismiss then runs the single
 * callback stored by newInstance.
 */
package com.bralerix.ui.fragment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingDialogFragment
import com.bralerix.plugin.databinding.DialogGalvedexExitBinding
import com.bralerix.ui.PartnerWebPageActivity

/** "Leave now and lose the reward?": Stay closes the prompt, Leave closes the partner page unrewarded. */
class GalveDexDialogFragment : BindingDialogFragment<DialogGalvedexExitBinding>() {

    companion object {
        fun newInstance(listener: ((DialogInterface) -> Unit)?) = GalveDexDialogFragment().apply { addListener(listener) }
    }

    private var dismissListener: ((DialogInterface) -> Unit)? = null

    /**
     * Replaces any callback set earlier; passing null leaves none.
     */
    fun addListener(listener: ((DialogInterface) -> Unit)?) {
        dismissListener = listener
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGalvedexExitBinding =
        DialogGalvedexExitBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        // dismissAllowingStateLoss does not throw if the click comes after the activity has saved
        // its state.
        binding.tvPositive.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvNegative.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as? PartnerWebPageActivity)?.let {
                it.onClose()
                it.finish()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }
}
