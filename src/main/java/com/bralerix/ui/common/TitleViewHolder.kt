/*
 * Binds a section title: it sets the text and picks bold or normal weight from the item's isLarge
 * flag.
 */
package com.bralerix.ui.common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.TitleItem
import com.bralerix.plugin.databinding.TitleItemBinding

/** A section title row of a list. */
class TitleViewHolder(private val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TitleItem) {
        binding.titleTV.text = item.title
        // Both branches set a style, so a recycled holder that was bold goes back to normal. The
        // null typeface keeps the default family with that style.
        binding.titleTV.setTypeface(null, if (item.isLarge) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = create(LayoutInflater.from(parent.context), parent)

        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            TitleViewHolder(TitleItemBinding.inflate(inflater, parent, false))
    }
}
