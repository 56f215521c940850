/*
 * Shows one theme pack row in the list. create inflates the row binding without attaching it to
 * the parent, so RecyclerView can attach it later. bind loads the item's thumbnail into the
 * preview image through Glide, with a color placeholder until it arrives.
 */
package com.bralerix.ui.themes.group

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ThemeListItemBinding

class ThemePackItemViewHolder(private val binding: ThemeListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ThemePackItem) {
        // Glide is scoped to the image view, so binding a recycled row replaces the earlier load
        // into that view.
        Glide.with(binding.previewIV)
            .load(item.thumbUrl)
            .placeholder(R.color.feed_clay_holder)
            .into(binding.previewIV)
    }

    companion object {
        fun create(parent: ViewGroup): ThemePackItemViewHolder {
            val view = ThemeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThemePackItemViewHolder(view)
        }
    }
}
