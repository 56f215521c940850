/*
 * Binds one regular wallpaper tile. Glide loads the thumbnail into the preview with a color
 * placeholder. The delete icon is shown only while the item's hasDelete flag is set, and the
 * corner mark is chosen from the wallpaper type. create inflates the binding without attaching it
 * to the parent.
 */
package com.bralerix.ui.main.my.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ManagerWallpaperItemBinding

class WallpaperManagerViewHolder(
    private val binding: ManagerWallpaperItemBinding,
    private val onDeleteClick: ((Wallpaper) -> Unit)
) : AbstractExpandableItemViewHolder(binding.root) {
    fun bind(item: WallpaperManagerItem) {
        val wallpaper = item.wallpaper
        Glide.with(itemView.context).load(wallpaper.thumbUrl)
            .placeholder(R.color.feed_clay_holder).into(binding.previewIV)
        binding.ivDelete.visibility = if (item.hasDelete) View.VISIBLE else View.GONE
        // Set again on each bind so the callback gets the wallpaper now bound to this recycled
        // holder.
        binding.ivDelete.setOnClickListener {
            onDeleteClick(wallpaper)
        }
        // Types 1, 2 and 3 each get their own mark. Any other type clears it, so a recycled tile
        // never keeps the previous icon.
        when (wallpaper.type) {
            1 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_live)
            2 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_4d)
            3 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_gravity)
            else -> binding.ivMark.setImageDrawable(null)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onDeleteClick: ((Wallpaper) -> Unit),
        ): WallpaperManagerViewHolder {
            val binding = ManagerWallpaperItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WallpaperManagerViewHolder(binding, onDeleteClick)
        }
    }
}
