/*
 * Binds one AI style card: the name goes into the title, Glide loads the sample image into the
 * preview, and a tap passes the style item to the callback.
 */
package com.quaberia.diy.theme.ai.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.bralerix.plugin.databinding.ItemDiyBgAiStyleBinding
import com.bumptech.glide.Glide

/** One AI style to choose: its sample picture and name. */
class BgAiStyleViewHolder(
    private val binding: ItemDiyBgAiStyleBinding,
    private val onItemClick: ((AiPicToPicFeatureItem) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AiPicToPicFeatureItem) {
        binding.tvTitle.text = item.featureName
        Glide.with(binding.ivPreview).load(item.featureImage).into(binding.ivPreview)
        // The listener is set again on each bind, so a recycled card reports its current style. A
        // null callback ignores taps.
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, onItemClick: ((AiPicToPicFeatureItem) -> Unit)?) =
            BgAiStyleViewHolder(ItemDiyBgAiStyleBinding.inflate(inflater, parent, false), onItemClick)
    }
}
