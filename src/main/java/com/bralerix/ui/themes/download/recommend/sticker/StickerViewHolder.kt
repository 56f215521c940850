/*
 * Wraps a sticker item binding for the recommend sticker adapter. create inflates against parent
 * to get layout params, but passes attachToRoot false so RecyclerView attaches the view itself.
 */
package com.bralerix.ui.themes.download.recommend.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemRecommendStickerBinding

class StickerViewHolder(val binding: ItemRecommendStickerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): StickerViewHolder {
            val binding = ItemRecommendStickerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return StickerViewHolder(binding)
        }
    }
}
