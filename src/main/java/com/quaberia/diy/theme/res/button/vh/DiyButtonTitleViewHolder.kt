/*
 * Binds a section header of the button list by setting its title text. The view is inflated
 * unattached because RecyclerView adds it itself.
 */
package com.quaberia.diy.theme.res.button.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyTitleViewHolderBinding
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle

/** A section header of the button list. */
class DiyButtonTitleViewHolder(private val binding: ItemDiyTitleViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiyButtonTitle) {
        // The title is non-null, so a recycled header always has its text replaced.
        binding.tvTitle.text = item.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            DiyButtonTitleViewHolder(ItemDiyTitleViewHolderBinding.inflate(inflater, parent, false))
    }
}
