/*
 * Only creates the holder and keeps no reference to its binding. Nothing is bound per position, so
 * every instance looks the same and recycling needs no reset.
 */
package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.InternalWallpaperItemBinding

/** The row of the built-in wallpaper; its content is fixed by its layout. */
class InternalWallpaperViewHolder(binding: InternalWallpaperItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) =
            InternalWallpaperViewHolder(InternalWallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
