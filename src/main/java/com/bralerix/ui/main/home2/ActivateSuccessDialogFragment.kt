/*
 * A dialog whose close icon and root view both route to the static onViewClick, which dismisses
 * it.
 */
package com.bralerix.ui.main.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BindingDialogFragment
import com.bralerix.plugin.databinding.DialogActivateSuccessBinding

/** Tells the user the keyboard is now active; a tap anywhere on it closes it. */
class ActivateSuccessDialogFragment : BindingDialogFragment<DialogActivateSuccessBinding>() {

    companion object {
        /**
         * Exposes the handler to Java callers as a static method taking the fragment.
         */
        @JvmStatic
        fun onViewClick(fragment: ActivateSuccessDialogFragment, v: View) {
            // Dismissing with state loss avoids an exception when the tap arrives after the host
            // has saved its state.
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Inflated unattached; the dialog fragment adds the root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogActivateSuccessBinding =
        DialogActivateSuccessBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { onViewClick(this, it) }
        binding.vRoot.setOnClickListener { onViewClick(this, it) }
    }
}
