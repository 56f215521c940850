/*
 * Gets its config as JSON in the arguments and parses it back in initViews. It shows the text and
 * an optional image, and its button goes through onUpdateClick, which opens the given URL or the
 * store page.
 */
package com.bralerix.ui.dialog.force

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import base.BindingDialogFragment
import com.bralerix.plugin.databinding.DialogForceUpdateBinding
import com.bralerix.widget.gone
import com.bumptech.glide.Glide

/** Asks the user to update; it cannot be dismissed, the button opens the update page. */
class ForceUpdateDialogFragment : BindingDialogFragment<DialogForceUpdateBinding>() {

    companion object {
        const val TAG = "ForceUpdateDialog"
        private const val KEY_DATA = "key_force_update"

        fun newInstance(data: ForceUpdateData) = ForceUpdateDialogFragment().apply {
            // Kept as JSON in the arguments so the data survives the system recreating the dialog.
            arguments = bundleOf(KEY_DATA to ForceUpdateHelper.gson.toJson(data))
        }

        @JvmStatic
        fun onUpdateClick(fragment: ForceUpdateDialogFragment, data: ForceUpdateData, view: View) {
            val context = view.context
            // A null or empty url falls back to a market: URI built from this app's package name.
            val url = data.url?.takeIf { it.isNotEmpty() } ?: "market://details?id=${context.packageName}"
            // If no activity can open the URI, or anything else fails, the error is swallowed: the
            // tap does nothing and the dialog stays.
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps cannot close it, and the button does not dismiss it either.
        isCancelable = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogForceUpdateBinding =
        DialogForceUpdateBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        // requireArguments throws for a dialog created without newInstance.
        val data = ForceUpdateHelper.gson.fromJson(requireArguments().getString(KEY_DATA), ForceUpdateData::class.java)
        binding.tvContent.text = data.content
        if (data.image.isNullOrEmpty()) {
            binding.cvPreview.gone()
        } else {
            Glide.with(this).load(data.image).into(binding.ivPreview)
        }
        binding.tvBtn.setOnClickListener { onUpdateClick(this, data, it) }
    }
}
