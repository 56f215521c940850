/*
 * RecyclerView adapter for a mixed sticker feed. The caller passes a ready list of Item; the
 * adapter picks a view type from each item's class, binds pack rows through PackHolder and ad
 * slots through AdHolder. Ad slots start empty: binding an empty slot asks OnItemListener for an
 * ad, and updateStickerFeedAd marks the slot filled so the next bind shows the banner.
 * feedAdVisible hides or shows every ad slot without changing the list, while hideAllAds removes
 * them.
 */
package com.bralerix.ui.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.Item
import com.bralerix.plugin.ad.sticker.StickerFeedNativeBannerAd
import com.bralerix.plugin.databinding.ItemStickerListAdBinding
import com.bralerix.plugin.databinding.ItemStickerListLoadingBinding
import com.bralerix.plugin.databinding.ItemStickerListResBinding

/** A feed ad slot in the sticker list; filled once an ad is in for it. */
class StickerListAdItem(var filled: Boolean = false) : Item

/** The row shown while the next page loads. */
object StickerListLoadingItem : Item

/**
 * The sticker pack feed: a row per pack (title, count, the first five stickers, added or not),
 * feed ad slots and a loading row.
 */
class StickerListAdapter(private val listener: StickerListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemListener {
        fun onBindEmptyAdItem(adPosition: Int)
    }

    private val items = mutableListOf<Item>()
    private var onItemListener: OnItemListener? = null
    /**
     * Read at every ad bind; showOrHideFeedAd rebinds the slots so a change shows at once.
     */
    private var feedAdVisible = true

    fun setOnItemListener(listener: OnItemListener) {
        onItemListener = listener
    }

    fun setStickerList(list: List<Item>) {
        // Replaces the whole list, so positions handed out earlier through onBindEmptyAdItem may
        // no longer point at the same slot.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions, and positions that are not ad slots, are ignored.
     */
    fun updateStickerFeedAd(position: Int, filled: Boolean) {
        (items.getOrNull(position) as? StickerListAdItem)?.let {
            it.filled = filled
            notifyItemChanged(position)
        }
    }

    /** Hides the feed ads while a full-screen ad covers the page, and shows them again after. */
    fun showOrHideFeedAd(show: Boolean) {
        feedAdVisible = show
        items.forEachIndexed { i, item -> if (item is StickerListAdItem) notifyItemChanged(i) }
    }

    fun hideAllAds() {
        // Notifies only when at least one ad slot was removed.
        if (items.removeAll { it is StickerListAdItem }) notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Example: [pack, pack, ad, loading] gives types 0, 0, 1, 2. Any other Item class, such as the
     * loading row, falls to the loading type.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is StickerListAdItem -> TYPE_AD
        is StickerResViewItem -> TYPE_PACK
        else -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PACK -> PackHolder(ItemStickerListResBinding.inflate(inflater, parent, false))
            TYPE_AD -> AdHolder(ItemStickerListAdBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(
                ItemStickerListLoadingBinding.inflate(inflater, parent, false).root
            ) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is PackHolder && item is StickerResViewItem -> holder.bind(item)
            holder is AdHolder && item is StickerListAdItem -> {
                holder.itemView.visibility = if (feedAdVisible) View.VISIBLE else View.GONE
                if (item.filled) {
                    // The holder's context is passed as an Activity only when it is one, and as
                    // null otherwise.
                    StickerFeedNativeBannerAd.show(holder.binding.adContainer, holder.itemView.context as? Activity)
                } else {
                    // An empty slot asks again on every bind until updateStickerFeedAd marks it
                    // filled.
                    onItemListener?.onBindEmptyAdItem(position)
                }
            }
        }
    }

    private inner class PackHolder(val binding: ItemStickerListResBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val cards = listOf(binding.cardView1, binding.cardView2, binding.cardView3, binding.cardView4, binding.cardView5)
        private val previews = listOf(binding.ivPreview1, binding.ivPreview2, binding.ivPreview3, binding.ivPreview4, binding.ivPreview5)

        fun bind(item: StickerResViewItem) {
            // A pack with no sticker content counts as zero stickers and hides all five cards.
            val stickers = item.res.stickerContent?.stickerConfigs.orEmpty()
            binding.tvTitle.text = item.res.title
            binding.tvCount.text = stickers.size.toString()
            // Example: a pack of 12 shows 12 as its count and the first five images. A pack of 3
            // fills cards 1 to 3 and leaves cards 4 and 5 invisible, which keeps their space.
            cards.forEachIndexed { i, card ->
                val sticker = stickers.getOrNull(i)
                card.visibility = if (sticker == null) View.INVISIBLE else View.VISIBLE
                if (sticker != null) Glide.with(previews[i]).load(sticker.url).into(previews[i])
            }
            binding.btnAdd.visibility = if (item.isAdded) View.GONE else View.VISIBLE
            binding.btnAdded.visibility = if (item.isAdded) View.VISIBLE else View.GONE
            binding.root.setOnClickListener { listener.goToDetail(item) }
            // Add does not add in place; it opens the detail, as a tap on the row does.
            binding.btnAdd.setOnClickListener { listener.goToDetail(item) }
            binding.layoutStickerPreview.setOnClickListener { listener.showPreview(item) }
        }
    }

    private class AdHolder(val binding: ItemStickerListAdBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_PACK = 0
        const val TYPE_AD = 1
        const val TYPE_LOADING = 2
    }
}
