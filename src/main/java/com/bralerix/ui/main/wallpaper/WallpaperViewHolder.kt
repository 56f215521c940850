/*
 * Binds a Wallpaper to a RecyclerView cell; create inflates the cell for a parent.
 */
package com.bralerix.ui.main.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.databinding.MoreWallpaperItemBinding
import com.bralerix.plugin.manager.wallpaperId

/** A wallpaper cell of a list: its thumbnail (the built-in one's drawable), and the lock mark while it is locked. */
class WallpaperViewHolder(private val binding: MoreWallpaperItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(wallpaper: Wallpaper) {
        // Typed Any? because Glide's load takes either a resource id or a URL string.
        val thumb: Any? = if (wallpaper.isInternalWallpaper) wallpaperId(itemView.resources) else wallpaper.thumbUrl
        // A new load into the same ImageView replaces the request left there by a recycled cell.
        Glide.with(itemView.context).load(thumb).into(binding.previewIV)
        binding.ivMark.isVisible = wallpaper.isLocked
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) =
            WallpaperViewHolder(MoreWallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
