/*
 * Binds one wallpaper row of an expandable list from the advrecyclerview library. It loads the
 * wallpaper's thumbnail and shows a delete icon only when the item's hasDelete flag is set. A tap
 * on the icon passes the wallpaper, not the whole manager item, to the delete callback given at
 * creation.
 */
package com.bralerix.selledor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemAutoWallpaperManagerBinding

class AutoWallpaperManagerViewHolder(
    private val binding: ItemAutoWallpaperManagerBinding,
    private val onDeleteClick: (Wallpaper) -> Unit,
) : AbstractExpandableItemViewHolder(binding.root) {

    fun bind(item: WallpaperManagerItem) {
        val wallpaper = item.wallpaper
        // The placeholder here is a color resource, not a drawable, so the slot shows a flat fill
        // until the thumbnail arrives.
        Glide.with(itemView.context)
            .load(wallpaper.thumbUrl)
            .placeholder(R.color.feed_clay_holder)
            .into(binding.previewIV)
        binding.ivDelete.isVisible = item.hasDelete
        // The listener is set even when the icon is hidden, and every bind replaces it so it
        // refers to the current row's wallpaper.
        binding.ivDelete.setOnClickListener {
            onDeleteClick.invoke(wallpaper)
        }
    }


    companion object {
        fun create(parent: ViewGroup, onDeleteClick: (Wallpaper) -> Unit): AutoWallpaperManagerViewHolder {
            val binding = ItemAutoWallpaperManagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AutoWallpaperManagerViewHolder(binding, onDeleteClick)
        }
    }
}
