/*
 * Holds the sticker images of one pack and fills each cell by loading its URL with Glide.
 * setStickerData replaces the whole set at once.
 */
package com.bralerix.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerElement
import com.bralerix.data.model.ResStickerItem
import com.bralerix.plugin.databinding.ItemStickerDetailResBinding

/** The detail page's grid: one cell per sticker image of the pack. */
class StickerDetailAdapter : RecyclerView.Adapter<StickerDetailResViewHolder>() {

    private val stickers = mutableListOf<ResStickerElement>()

    fun setStickerData(item: ResStickerItem) {
        stickers.clear()
        // A pack with no content or no configs leaves the grid empty instead of keeping the
        // previous pack.
        item.stickerContent?.stickerConfigs?.let { stickers.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerDetailResViewHolder(
        ItemStickerDetailResBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: StickerDetailResViewHolder, position: Int) {
        // Glide.with the view ties the load to that view, and into() on a recycled view replaces
        // its earlier request.
        Glide.with(holder.binding.ivPreview).load(stickers[position].url).into(holder.binding.ivPreview)
    }

    override fun getItemCount() = stickers.size
}
