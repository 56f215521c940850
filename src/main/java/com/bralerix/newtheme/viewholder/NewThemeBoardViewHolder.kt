/*
 * Binds one board row: the title as content description, the thumbnail through Glide with a colour
 * placeholder, and the selection frame.
 */
package com.bralerix.newtheme.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.newtheme.data.NewThemeItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemNewThemeBoardBinding

/** A theme's thumbnail; the frame behind it shows while the theme is selected. */
class NewThemeBoardViewHolder(private val binding: ItemNewThemeBoardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NewThemeItem, onClick: (NewThemeItem) -> Unit) {
        binding.ivPreview.contentDescription = item.pageItem.title
        Glide.with(binding.ivPreview).load(item.pageItem.thumbUrl)
            .placeholder(R.color.new_theme_place_holder).into(binding.ivPreview)
        // INVISIBLE rather than GONE keeps the frame's space in the layout whether or not the
        // theme is selected.
        binding.viewBg.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
        itemView.setOnClickListener { onClick(item) }
    }
}
