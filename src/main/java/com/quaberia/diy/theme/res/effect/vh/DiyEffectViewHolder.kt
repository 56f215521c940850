/*
 * Binds a key press effect tile. It picks the image source from the preview field, then switches
 * the loading and chosen overlays the same way as the other DIY tiles.
 */
package com.quaberia.diy.theme.res.effect.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemDiyEffectViewHolderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.bumptech.glide.Glide
import com.quaberia.diy.theme.res.effect.ButtonEffectItem

/** A key press effect; the built-in "no effect" entry (no preview) shows its own icon. */
class DiyEffectViewHolder(private val binding: ItemDiyEffectViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ButtonEffectItem) {
        val preview = item.previewIcon
        // A null or empty preview uses the bundled icon instead of starting a Glide request.
        if (preview.isNullOrEmpty()) {
            binding.ivContent.setImageResource(R.drawable.ic_diy_no_effects)
        } else {
            Glide.with(binding.ivContent).load(preview).into(binding.ivContent)
        }
        binding.run {
            // Loading hides the chosen mark. Each overlay is set on both branches, so a recycled
            // tile clears its old state.
            if (item.isLoading) {
                bgLoading.show(); loadingBar.show(); bgSelected.gone(); ivSelected.gone()
            } else {
                bgLoading.gone(); loadingBar.gone()
                if (item.isSelect) { bgSelected.show(); ivSelected.show() } else { bgSelected.gone(); ivSelected.gone() }
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            DiyEffectViewHolder(ItemDiyEffectViewHolderBinding.inflate(inflater, parent, false))
    }
}
