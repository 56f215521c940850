/*
 * Drives a RecyclerView feed that mixes a keyboard preview, titles, theme cards, native ad slots,
 * a top header, a subscribe entry and a load-more row, all held in one mutable item list. Each
 * item's class picks a layout id as its view type, and onCreateViewHolder maps that id back to a
 * holder class. setThemeList replaces the list and appendItems adds pages; both end the list with
 * a single LoadingViewItem, whose spinner showItemLoading and empty pages switch. Ad slots start
 * empty and are filled through onAdAbsentListener requests and updateFeedAd.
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
import com.bralerix.data.model.ThemeTopItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import com.bralerix.plugin.R
import com.bralerix.ui.common.AdPlaceholderViewHolder
import com.bralerix.ui.common.LoadingView2Holder
import com.bralerix.ui.common.NativeAdViewHolder
import com.bralerix.ui.common.TitleViewHolder
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener
import com.bralerix.ui.themes.vh.PreviewKeyboardViewHolder
import com.bralerix.ui.themes.vh.ThemeItemViewHolder
import com.bralerix.ui.themes.vh.ThemeTopListener
import com.bralerix.ui.themes.vh.ThemeTopViewHolder

@SuppressLint("NotifyDataSetChanged")
class KeyboardTheme2ListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val list = mutableListOf<Item>()

    var onThemeTopListener: ThemeTopListener? = null
    var onItemClickListener: OnCommonItemClickListener<Item>? = null
    var onAdAbsentListener: OnAdAbsentListener? = null
    var onApplyKeyboardClickListener: ((isHideBack: Boolean) -> Unit)? = null
    var showBottom = false

    @SuppressLint("NotifyDataSetChanged")
    fun setThemeList(items: List<Item>) {
        list.clear()
        list.addAll(items)
        list.add(LoadingViewItem(false))
        notifyDataSetChanged()
    }

    fun appendItems(items: List<Item>) {
        if (items.isNotEmpty()) {
            // removeAll reports whether a loader was dropped. list.size then equals the old index
            // of a trailing loader: with 10 rows and the loader at 9, size becomes 9 and position
            // 9 is removed.
            if (list.removeAll { it is LoadingViewItem }) {
                notifyItemRangeRemoved(list.size, 1)
            }
            val positionStart = list.size
            list.addAll(items)
            list.add(LoadingViewItem(false))
            // The count includes the new loader: appending 5 items after 9 rows inserts positions
            // 9 through 14.
            notifyItemRangeInserted(positionStart, items.size + 1)
        } else {
            (list.lastOrNull() as? LoadingViewItem)?.apply {
                isLoading = false
                notifyItemChanged(list.lastIndex)
            }
        }
    }

    fun getItem(position: Int): Item = list[position]

    override fun getItemCount(): Int = list.size

    /**
     * The layout id doubles as the view type, so any class added here needs a matching branch in
     * onCreateViewHolder. Unmatched items get the ad placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when {
            item is PreviewItem -> R.layout.preview_keyboard_item
            item is TitleItem -> R.layout.title_item
            item is LoadingViewItem -> R.layout.load_more_view_item
            item is NativeAdItem -> R.layout.native_ad_item
            item is ThemePageItem -> R.layout.more_apps_item_no_title
            item is ThemeTopItem -> R.layout.item_theme_top
            item is SubscribeFeedItem -> R.layout.item_subscribe_feed_action
            else -> R.layout.ad_placeholder_item
        }
    }

    fun hideAllAds() {
        val list = mutableListOf<Int>()
        this.list.forEachIndexed { index, item ->
            if (item is NativeAdItem) {
                this.list[index] = NativeAdItem(null)
                list.add(index)
            }
        }
        list.forEach { notifyItemChanged(it) }
    }

    /**
     * A branch runs only when the holder and the item types match. A mismatched pair binds
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when {
            holder is PreviewKeyboardViewHolder && item is PreviewItem -> {
                holder.bind(item) { isHideBack: Boolean ->
                    onApplyKeyboardClickListener?.invoke(isHideBack)
                }
            }

            holder is TitleViewHolder && item is TitleItem -> {
                holder.bind(item)
            }

            holder is ThemeItemViewHolder && item is ThemePageItem -> {
                holder.bind(item)
            }

            holder is NativeAdViewHolder && item is NativeAdItem -> {
                holder.bind(item)
                // Only an empty slot reports its position, so the caller can load an ad and pass
                // it back through updateFeedAd.
                onAdAbsentListener?.takeIf { item.ad == null }?.onAdRequest(position)
            }

            holder is ThemeTopViewHolder && item is ThemeTopItem -> {
                holder.bind(item)
            }

            holder is LoadingView2Holder && item is LoadingViewItem -> {
                holder.bind(item)
            }

            holder is SubscribeFeedViewHolder && item is SubscribeFeedItem -> {
                holder.bind()
                // The listener is reset on each bind, so a recycled view reports its current item.
                holder.itemView.setOnClickListener { v ->
                    onItemClickListener?.onItemClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.preview_keyboard_item -> PreviewKeyboardViewHolder.apply(parent)
            R.layout.title_item -> TitleViewHolder.create(inflater, parent)
            R.layout.load_more_view_item -> LoadingView2Holder.create(inflater, parent)
            R.layout.native_ad_item -> NativeAdViewHolder.create(inflater, parent)
            // The lambda reads onItemClickListener at click time, so the listener can be set after
            // the holder exists.
            R.layout.more_apps_item_no_title -> ThemeItemViewHolder.create(inflater, parent) { it: ThemePageItem ->
                onItemClickListener?.onItemClick(it)
            }
            // onThemeTopListener is passed by value when the holder is created. topViewHolder
            // keeps only the most recently created header holder.
            R.layout.item_theme_top -> ThemeTopViewHolder.create(inflater, parent, onThemeTopListener).also {
                topViewHolder = it
            }
            R.layout.item_subscribe_feed_action -> SubscribeFeedViewHolder.create(inflater, parent)
            else -> AdPlaceholderViewHolder.create(inflater, parent)
        }
    }

    var topViewHolder: ThemeTopViewHolder? = null

    fun showItemLoading() {
        // This is a no-op when there is no trailing loader or it is already loading, which avoids
        // a redundant rebind.
        val item = list.lastOrNull() as? LoadingViewItem ?: return
        if (item.isLoading) {
            return
        }
        item.isLoading = true
        notifyItemChanged(list.lastIndex)
    }

    fun showOrHideFeedAd(isShow: Boolean) {
        if (list.isEmpty()) {
            return
        }
        // Only the flag on existing ad rows changes, and then the whole list is rebound.
        list.forEach {
            if (it is NativeAdItem) {
                it.hasShow = isShow
            }
        }
        notifyDataSetChanged()
    }

    fun updateFeedAd(position: Int, embeddedAd: EmbeddedAd) {
        // Requests whose position is out of range or no longer holds an ad slot are ignored, for
        // instance after setThemeList has replaced the contents.
        if (position !in 0..list.lastIndex || list[position] !is NativeAdItem) return
        list[position] = NativeAdItem(embeddedAd)
        notifyItemChanged(position)
    }

    fun refreshFeedSubscribeItem() {
        val index = list.indexOfFirst { it is SubscribeFeedItem }
        // This rebinds the first subscribe feed item only when it sits after position 0.
        if (index > 0) {
            notifyItemChanged(index)
        }
    }
}
