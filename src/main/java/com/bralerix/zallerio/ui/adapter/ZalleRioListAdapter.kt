/*
 * Holds one mixed list of font rows, feed ad rows and at most one trailing loading row, and picks
 * each row's layout by the item's class. Pages arrive through submitList and appendItems, and a
 * tap on a font row is published once through itemClickEvent. An ad row without an ad asks
 * adListener for one by position, and updateFeedAd fills that row. showOrHideFeedAd and hideAllAds
 * hide ads, by rebinding or by removing those rows.
 */
package com.bralerix.zallerio.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.plugin.ad.clearAd
import com.bralerix.plugin.databinding.LoadingItemBinding
import com.bralerix.plugin.databinding.ZalleRioListAdItemBinding
import com.bralerix.plugin.databinding.ZalleRioListItemBinding
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.kk.subscribe.ui.Subscribe
import com.tallatro.util.Event
import com.kk.adpack.cache.EmbeddedAd as CachedEmbeddedAd

/**
 * The cool-font list: each font's preview with its added mark and VIP tag, feed ad rows, and a
 * loading row while the next page loads.
 */
class ZalleRioListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A feed ad row; [ad] is null until one is loaded for it. */
    class FeedAdItem(var ad: CachedEmbeddedAd? = null) : Item

    private val items = ArrayList<Item>()
    private var adListener: OnAdAbsentListener? = null
    /**
     * When false, ad rows stay in the list but are bound empty.
     */
    private var feedAdsShown = true

    /**
     * Each click is wrapped in an Event so an observer can take it once.
     */
    private val _itemClickEvent = MutableLiveData<Event<ZalleRioResourceItem>>()
    val itemClickEvent: LiveData<Event<ZalleRioResourceItem>> = _itemClickEvent

    fun setOnAdListener(listener: OnAdAbsentListener) {
        adListener = listener
    }

    fun submitList(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Adds a page at the end, replacing the loading row. */
    fun appendItems(list: List<Item>) {
        // The loading row is removed first, so start is the first free index. With ten items and a
        // loading row, that row is removed at 10 and the page is inserted from 10.
        hideItemLoading()
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun showItemLoading() {
        // No loading row is added to an empty list, and never a second one; the check is by
        // identity with the LoadingItem object.
        if (items.isEmpty() || items.last() === LoadingItem) return
        items.add(LoadingItem)
        notifyItemInserted(items.size - 1)
    }

    private fun hideItemLoading() {
        val index = items.indexOf(LoadingItem)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Redraws the added marks and tags, e.g. after a font was added or the user subscribed. */
    fun refreshStatus() = notifyDataSetChanged()

    fun hideAllAds() {
        // Returns early when there are no ad rows, avoiding a full redraw.
        val index = items.indexOfFirst { it is FeedAdItem }
        if (index < 0) return
        items.removeAll { it is FeedAdItem }
        notifyDataSetChanged()
    }

    fun updateFeedAd(position: Int, ad: CachedEmbeddedAd) {
        // Ignored when the position is out of range or no longer holds an ad row, e.g. after the
        // list was replaced.
        val item = items.getOrNull(position) as? FeedAdItem ?: return
        item.ad = ad
        notifyItemChanged(position)
    }

    fun showOrHideFeedAd(show: Boolean) {
        feedAdsShown = show
        // Only ad rows are rebound; font rows are left as they are.
        items.forEachIndexed { index, item -> if (item is FeedAdItem) notifyItemChanged(index) }
    }

    override fun getItemCount() = items.size

    /**
     * LoadingItem and any other item type fall back to the loading layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ZalleRioResourceItem -> TYPE_FONT
        is FeedAdItem -> TYPE_AD
        else -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = when (viewType) {
            TYPE_FONT -> ZalleRioListItemBinding.inflate(inflater, parent, false).root
            TYPE_AD -> ZalleRioListAdItemBinding.inflate(inflater, parent, false).root
            else -> LoadingItemBinding.inflate(inflater, parent, false).root
        }
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ZalleRioResourceItem -> {
                val binding = ZalleRioListItemBinding.bind(holder.itemView)
                val resource = item.resource
                binding.tvPreview.text = resource.preview
                // The added state is read from CoolFontsManager at each bind rather than stored in
                // the item.
                val added = CoolFontsManager.getInstance().hasAddedCoolFonts(resource)
                binding.ivStatus.visibility = if (added) View.VISIBLE else View.GONE
                // The VIP tag shows only for a VIP font that is neither added nor covered by a
                // subscription.
                binding.ivIconTag.visibility =
                    if (resource.isVip && !added && !Subscribe.isSubscribed()) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener { _itemClickEvent.value = Event(item) }
            }
            is FeedAdItem -> {
                val container = ZalleRioListAdItemBinding.bind(holder.itemView).adContainer
                val ad = item.ad
                when {
                    !feedAdsShown -> clearAd(container)
                    // The row's position is passed along so the ad that arrives can be matched to
                    // it by updateFeedAd.
                    ad == null -> adListener?.onAdRequest(position)
                    else -> ad.show(container, null)
                }
            }
        }
    }

    companion object {
        private const val TYPE_FONT = 0
        private const val TYPE_AD = 1
        private const val TYPE_LOADING = 2

        @JvmStatic
        fun isLoadingItem(item: Item): Boolean = item === LoadingItem
    }
}
