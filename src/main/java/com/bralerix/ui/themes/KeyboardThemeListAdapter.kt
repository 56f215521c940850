/*
 * Backs a RecyclerView of keyboard theme content with one mutable list of Item models, using each
 * model's layout id as its view type. onCreateViewHolder picks a holder from that id.
 * onBindViewHolder binds only when holder and item types match, and forwards clicks and missing-ad
 * requests to the optional listener properties. Callers load a page with setThemeList, add pages
 * with appendItems, and change ad slots or the loading footer in place, each time followed by the
 * matching notify call.
 */
package com.bralerix.ui.themes

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.adpack.cache.EmbeddedAd
import com.kk.subscribe.ui.adapter.vh.SubscribeFeedViewHolder
import com.kk.subscribe.ui.model.SubscribeFeedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.plugin.R
import com.bralerix.ui.common.AdPlaceholderViewHolder
import com.bralerix.ui.common.LoadingViewHolder
import com.bralerix.ui.common.NativeAdViewHolder
import com.bralerix.ui.common.TitleViewHolder
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener
import com.bralerix.ui.themes.vh.PreviewKeyboardViewHolder
import com.bralerix.ui.themes.vh.ThemeItemViewHolder

@SuppressLint("NotifyDataSetChanged")
class KeyboardThemeListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    var onItemClickListener: OnCommonItemClickListener<Item>? = null
    var onAdAbsentListener: OnAdAbsentListener? = null
    var onApplyKeyboardClickListener: ((Boolean) -> Unit)? = null

    private val list = mutableListOf<Item>()

    /**
     * Indexes the backing list directly, so a position outside 0..lastIndex throws.
     */
    fun getItem(position: Int): Item {
        return list[position]
    }

    override fun getItemCount() = list.size

    /**
     * Any Item subclass not listed here falls back to the ad placeholder layout.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is PreviewItem -> R.layout.preview_keyboard_item
        is TitleItem -> R.layout.title_item
        is LoadingViewItem -> R.layout.loading_item
        is NativeAdItem -> R.layout.native_ad_item
        is ThemePageItem -> R.layout.more_apps_item_no_title
        is SubscribeFeedItem -> R.layout.item_subscribe_feed_action
        else -> R.layout.ad_placeholder_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.more_apps_item_no_title -> ThemeItemViewHolder.create(inflater, parent) {
                onItemClickListener?.onItemClick(it)
            }
            R.layout.loading_item -> LoadingViewHolder.create(inflater, parent)
            R.layout.native_ad_item -> NativeAdViewHolder.create(inflater, parent)
            R.layout.title_item -> TitleViewHolder.create(inflater, parent)
            R.layout.preview_keyboard_item -> PreviewKeyboardViewHolder.apply(parent)
            R.layout.item_subscribe_feed_action -> SubscribeFeedViewHolder.create(inflater, parent)
            else -> AdPlaceholderViewHolder.create(inflater, parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when {
            // Binding needs both holder and item types to match; on a mismatch nothing is bound
            // and the holder keeps its earlier content.
            holder is PreviewKeyboardViewHolder && item is PreviewItem -> {
                holder.bind(item) { onApplyKeyboardClickListener?.invoke(it) }
            }
            holder is TitleViewHolder && item is TitleItem -> holder.bind(item)
            holder is ThemeItemViewHolder && item is ThemePageItem -> holder.bind(item)
            holder is NativeAdViewHolder && item is NativeAdItem -> {
                holder.bind(item)
                // An ad slot with no ad asks the listener to load one for this position, which
                // updateFeedAd can later fill in.
                if (item.ad == null) {
                    onAdAbsentListener?.onAdRequest(position = position)
                }
            }
            holder is SubscribeFeedViewHolder && item is SubscribeFeedItem -> {
                holder.bind()
                // The click listener is set again on each bind so that it captures the item now at
                // this position.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(item)
                }
            }
        }
    }

    fun setThemeList(items: List<Item>) {
        list.clear()
        list.addAll(items)
        // Every freshly set list ends with one idle loading footer, even when items is empty.
        list.add(LoadingViewItem(isLoading = false))
        notifyDataSetChanged()
    }

    fun appendItems(items: List<Item>) {
        // Drop the trailing loading footer before appending the next page
        if (list.removeAll { it is LoadingViewItem }) {
            // After removal list.size equals the footer's former index, which holds while the
            // footer is the only loading item and sits last.
            notifyItemRangeRemoved(list.size, 1)
        }
        val startIndex = list.size
        // With 10 items plus footer (size 11) and a page of 5, the footer is removed at 10 and 6
        // rows are inserted at 10..15. An empty page leaves no footer, so showItemLoading then
        // does nothing.
        if (items.isNotEmpty()) {
            list.addAll(items)
            list.add(LoadingViewItem(isLoading = false))
            notifyItemRangeInserted(startIndex, items.size + 1)
        }
    }

    fun hideAllAds() {
        val positions = mutableListOf<Int>()
        list.forEachIndexed { index, item ->
            if (item is NativeAdItem) {
                // Ad slots are emptied rather than removed, so other positions stay stable;
                // rebinding such a slot fires onAdRequest again.
                list[index] = NativeAdItem(null)
                positions.add(index)
            }
        }
        positions.forEach(::notifyItemChanged)
    }

    fun showItemLoading() {
        list.lastOrNull()?.let {
            (it as? LoadingViewItem)?.let { loading ->
                if (!loading.isLoading) {
                    // The footer is mutated in place, and the guard skips a redundant rebind when
                    // it is already loading.
                    loading.isLoading = true
                    notifyItemChanged(list.lastIndex)
                }
            }
        }
    }

    fun updateFeedAd(position: Int, embeddedAd: EmbeddedAd) {
        // Ignores stale positions whose slot is out of range or no longer holds an ad item, for
        // example after setThemeList replaced the list.
        if (position in 0..list.lastIndex && list[position] is NativeAdItem) {
            list[position] = NativeAdItem(embeddedAd)
            notifyItemChanged(position)
        }
    }

    fun showOrHideFeedAd(isShow: Boolean) {
        if (list.isEmpty()) {
            return
        }
        // hasShow is changed on the existing ad objects, so the whole list is redrawn to apply it.
        list.filterIsInstance<NativeAdItem>().forEach {
            it.hasShow = isShow
        }
        notifyDataSetChanged()
    }

    fun refreshFeedSubscribeItem() {
        val index = list.indexOfFirst { it is SubscribeFeedItem }
        // Only a subscribe item found after position 0 is redrawn; -1 means the list has none.
        if (index > 0) {
            notifyItemChanged(index)
        }
    }
}
