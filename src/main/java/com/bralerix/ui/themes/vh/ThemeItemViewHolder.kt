/*
 * Binds one theme thumbnail in a grid and hands the tapped item back through onClick. create
 * builds the holder from an inflater, and apply takes the inflater from the parent.
 */
package com.bralerix.ui.themes.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.databinding.MoreAppsItemNoTitleBinding
import com.bumptech.glide.Glide

/** One theme card of a theme grid: its thumbnail (animated when the server has one); a tap opens it. */
class ThemeItemViewHolder(
    private val binding: MoreAppsItemNoTitleBinding,
    private val onClick: (ThemePageItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ThemePageItem) {
        val page = item.pageItem
        // An animated thumbnail is preferred. A null or empty thumbUrlGif, such as "", falls back
        // to thumbUrl.
        val url = if (page.thumbUrlGif.isNullOrEmpty()) page.thumbUrl else page.thumbUrlGif
        Glide.with(binding.previewIV).load(url).into(binding.previewIV)
        binding.previewIV.contentDescription = page.title
        // The listener is set on every bind, so a recycled card reports the item it now shows.
        itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup, onClick: (ThemePageItem) -> Unit) =
            ThemeItemViewHolder(MoreAppsItemNoTitleBinding.inflate(inflater, parent, false), onClick)

        fun apply(parent: ViewGroup, onClick: (ThemePageItem) -> Unit) =
            create(LayoutInflater.from(parent.context), parent, onClick)
    }
}
