/*
 * Feeds a RecyclerView a mixed list of theme packs, native ad slots, ad placeholders and a
 * trailing loading row. submitList replaces the list and appendItems adds a page, and both end the
 * list with a new LoadingViewItem. Layout ids serve as view types, so getItemViewType and
 * onCreateViewHolder must map the same ids. Binding an empty ad slot asks onAdListener for an ad,
 * and the caller hands it back through updateFeedAd at that position.
 */
package com.bralerix.ui.themes.group

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.plugin.R
import com.bralerix.ui.common.AdPlaceholderViewHolder
import com.bralerix.ui.common.LoadingView2Holder
import com.bralerix.ui.common.NativeAdViewHolder
import com.bralerix.ui.common.listeners.OnAdAbsentListener

class ThemePackListAdapter(private val onItemClick: (item: ThemePackItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every change to this list is followed by the matching notify call, so the RecyclerView's
     * count stays in step.
     */
    private val items = arrayListOf<Item>()
    var onAdListener: OnAdAbsentListener? = null

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            // Unknown or out-of-range entries fall through to the placeholder layout, which the
            // else branch in onCreateViewHolder also builds.
            item is LoadingViewItem -> R.layout.load_more_view_item
            item is ThemePackItem -> R.layout.theme_list_item
            item is NativeAdItem -> R.layout.native_ad_item
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun getItemCount(): Int = items.size

    fun getThemePackItems(): List<ThemePackItem> {
        return items.filterIsInstance<ThemePackItem>()
    }

    fun appendItems(list: List<Item>) {
        if (list.isNotEmpty()) {
            // The loader was the last row. With 11 rows it sits at index 10, and after removal
            // items.size is 10, which is the index it left.
            if (items.removeAll { it is LoadingViewItem }) {
                notifyItemRangeRemoved(items.size, 1)
            }
            val size = items.size
            items.addAll(list)
            items.add(LoadingViewItem(false))
            // the appended items plus the trailing loading item
            notifyItemRangeInserted(size, list.size + 1)
        } else {
            // An empty page adds no rows and only stops the spinner on the trailing loading row.
            val item = items.lastOrNull()
            if (item is LoadingViewItem) {
                item.isLoading = false
                notifyItemChanged(items.lastIndex)
            }
        }
    }

    fun submitList(list: List<Item>) {
        // An empty list leaves the current contents untouched.
        if (list.isNotEmpty()) {
            val oldSize = items.size
            items.clear()
            notifyItemRangeRemoved(0, oldSize)
            items.addAll(list)
            items.add(LoadingViewItem(false))
            // Here itemCount covers the new items plus the loading row.
            notifyItemRangeInserted(0, itemCount)
        }
    }

    fun showItemLoading() {
        val last = items.lastOrNull()
        // Only an idle loading row is switched on, so repeated calls cause no extra rebinds.
        if (last is LoadingViewItem && !last.isLoading) {
            last.isLoading = true
            notifyItemChanged(items.lastIndex)
        }
    }

    fun hideAllAds() {
        val adIndexList = arrayListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is NativeAdItem) {
                // The slot stays in place with its ad removed, so the positions of other rows
                // don't shift.
                items[index] = NativeAdItem(null)
                adIndexList.add(index)
            }
        }
        adIndexList.forEach { notifyItemChanged(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.theme_list_item -> ThemePackItemViewHolder.create(parent)
            R.layout.load_more_view_item -> LoadingView2Holder.create(parent)
            R.layout.native_ad_item -> NativeAdViewHolder.create(parent)
            else -> AdPlaceholderViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items.getOrNull(position)) {
            is ThemePackItem -> {
                if (holder is ThemePackItemViewHolder) holder.bind(item)
                // The listener is reset on each bind, so a recycled holder reports its current
                // item.
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
            is NativeAdItem -> {
                if (holder is NativeAdViewHolder) holder.bind(item.ad)
                // An empty slot requests an ad each time it binds.
                if (item.ad == null) onAdListener?.onAdRequest(position)
            }
            is LoadingViewItem -> {
                if (holder is LoadingView2Holder) holder.bind(item)
            }
        }
    }

    fun updateFeedAd(position: Int, embeddedAd: EmbeddedAd) {
        // Positions that are out of range or no longer hold an ad slot are ignored, for example
        // after submitList has replaced the list.
        if (position in 0..items.lastIndex && items[position] is NativeAdItem) {
            items[position] = NativeAdItem(embeddedAd)
            notifyItemChanged(position)
        }
    }
}
