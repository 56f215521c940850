/*
 * View holder for item_top_sticker rows that exposes the generated binding. create inflates the
 * layout without attaching it to the parent, because RecyclerView attaches holder views itself.
 */
package com.bralerix.inputmethod.keyboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemTopStickerBinding

class TopStickerViewHolder(@JvmField val binding: ItemTopStickerBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): TopStickerViewHolder {
            return TopStickerViewHolder(
                ItemTopStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
