/*
 * Binds a group header of the background list to its text.
 */
package com.quaberia.diy.theme.res.bg.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyTitleViewHolderBinding
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle

/** A group header of the background list. */
class BgTitleViewHolder(private val binding: ItemDiyTitleViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BackgroundTitle?) {
        // A null item clears the title, so a recycled header does not keep its old text.
        binding.tvTitle.text = item?.text ?: ""
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BgTitleViewHolder(ItemDiyTitleViewHolderBinding.inflate(inflater, parent, false))
    }
}
