/*
 * Shows one DIY story template row: create inflates the binding without attaching it to the
 * parent, as RecyclerView requires, and bind loads the template thumbnail into the preview image
 * with Glide, showing a colour placeholder until it arrives.
 */
package com.bralerix.ui.main.wallpaper2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.PuzzleItemBinding
import com.bralerix.ui.maker.data.InsStoryTemplate

class PuzzleViewHolder(private val binding: PuzzleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(template: InsStoryTemplate) {
        Glide.with(itemView.context).load(template.thumbUrl)
            .placeholder(R.color.feed_clay_holder)
            .into(binding.previewIV)
    }

    companion object {
        fun create(parent: ViewGroup): PuzzleViewHolder {
            val binding = PuzzleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PuzzleViewHolder(binding)
        }
    }
}
