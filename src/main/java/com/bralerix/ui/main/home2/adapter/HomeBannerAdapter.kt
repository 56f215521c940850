/*
 * Shows home banner entries as image pages: BannerAdapter calls onCreateHolder to inflate one
 * ItemHomeBannerBinding per page, then onBindHolder, which has Glide load the entry's picUrl with
 * a color placeholder and wires the page's click listener. Taps go to onItemClick, which the
 * caller sets to receive the tapped HomeBannerItem.
 */
package com.bralerix.ui.main.home2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemHomeBannerBinding
import com.bralerix.ui.banner.adapter.BannerAdapter
import com.bralerix.ui.main.home2.data.HomeBannerItem

class HomeBannerAdapter : BannerAdapter<HomeBannerItem, HomeBannerAdapter.HomeBannerViewHolder>() {

    /**
     * Read only when a tap happens, so it can be set or replaced after pages are bound; while it
     * is null, taps do nothing.
     */
    var onItemClick: ((HomeBannerItem) -> Unit)? = null

    inner class HomeBannerViewHolder(
        private val binding: ItemHomeBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeBannerItem) {
            // Load image with Glide, using a color placeholder
            Glide.with(binding.ivPreview)
                .load(item.picUrl)
                .placeholder(R.color.feed_clay_holder)
                .into(binding.ivPreview)
        }
    }

    private fun create(parent: ViewGroup): HomeBannerViewHolder {
        val binding = ItemHomeBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HomeBannerViewHolder(binding)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        return create(parent)
    }

    override fun onBindHolder(
        holder: HomeBannerViewHolder,
        data: HomeBannerItem,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
        // Reset on every bind so that a reused view reports the item it now shows, not one it
        // showed before.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(data)
        }
    }
}
