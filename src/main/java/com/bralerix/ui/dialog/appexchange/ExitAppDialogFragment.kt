/*
 * OK dismisses and then finishes the hosting activity; No only dismisses. TAG is the tag the
 * dialog is shown under.
 */
package com.bralerix.ui.dialog.appexchange

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BindingDialogFragment
import com.bralerix.plugin.databinding.ExitAppDialogFragmentBinding

/** "Leave without activating the keyboard?": OK closes the app's page, No stays. */
class ExitAppDialogFragment : BindingDialogFragment<ExitAppDialogFragmentBinding>() {

    companion object {
        const val TAG = "ExitAppDialog"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitAppDialogFragmentBinding =
        ExitAppDialogFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        binding.okTV.setOnClickListener {
            dismissAllowingStateLoss()
            // activity is null once the fragment is detached, and then only the dismiss happens.
            activity?.finish()
        }
        binding.noTV.setOnClickListener { dismissAllowingStateLoss() }
    }
}
