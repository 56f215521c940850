/*
 * Adapts the multi-line feed layout to the base britenix view holder by handing it the title,
 * preview, add and added views from the generated binding.
 */
package com.bralerix.ui.britenix.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bralerix.plugin.databinding.ItemBritenixFeedMultiLineBinding

class TextArtItemViewHolder(val binding: ItemBritenixFeedMultiLineBinding) :
    BaseBritenixViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TextArtItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false for attachToRoot keeps the parent's layout params but leaves attaching
            // the row to the list.
            val binding = ItemBritenixFeedMultiLineBinding.inflate(inflater, parent, false)
            return TextArtItemViewHolder(binding)
        }
    }

    override val viewTitle: TextView = binding.tvName
    override val viewPreview: TextView = binding.tvPreview
    override val btnAdd: TextView = binding.btnAdd
    override val btnAdded: TextView = binding.btnAdded
}
