/*
 * Shows one wallpaper thumbnail in a RecyclerView by loading the thumbnail URL with Glide behind a
 * placeholder drawable. The holder sets no click handling of its own.
 */
package com.bralerix.selledor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemAutoWallpaperBinding

class AutoWallpaperViewHolder(private val binding: ItemAutoWallpaperBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Wallpaper) {
        Glide.with(itemView.context).load(item.thumbUrl).placeholder(R.drawable.auto_wall_holder)
            .into(binding.previewIV)
    }

    companion object {
        fun create(parent: ViewGroup): AutoWallpaperViewHolder {
            // The binding is inflated against the parent for layout params but not attached, since
            // RecyclerView adds the view itself.
            return AutoWallpaperViewHolder(
                ItemAutoWallpaperBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
