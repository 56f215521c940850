package com.bralerix.ui.main.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.databinding.MoreWallpaperItemBinding

/** A wallpaper cell of a list: its thumbnail, and the lock mark while it is locked. */
class WallpaperViewHolder(private val binding: MoreWallpaperItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(wallpaper: Wallpaper) {
        Glide.with(itemView.context).load(wallpaper.thumbUrl).into(binding.previewIV)
        binding.ivMark.isVisible = wallpaper.isLocked
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) =
            WallpaperViewHolder(MoreWallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
