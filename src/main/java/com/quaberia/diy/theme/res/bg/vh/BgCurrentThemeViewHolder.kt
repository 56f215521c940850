/*
 * Binds the current-theme tile, showing its image and its chosen or loading state through the
 * shared setState helper.
 */
package com.quaberia.diy.theme.res.bg.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyImageViewHolderBinding
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem

/** The background of the keyboard theme in use, shown first in the background list. */
class BgCurrentThemeViewHolder(private val binding: ItemDiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BackgroundCurrentThemeItem?) {
        // A null item returns before touching the views, so they keep whatever was bound before.
        if (item == null) return
        val drawable = item.drawable
        // An in-memory drawable is preferred, and the uri is used only when there is none.
        if (drawable != null) {
            binding.ivContent.setImageDrawable(drawable)
        } else {
            binding.ivContent.setImageURI(item.uri)
        }
        binding.setState(item.hasSelect, item.hasLoading)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BgCurrentThemeViewHolder(ItemDiyImageViewHolderBinding.inflate(inflater, parent, false))
    }
}
