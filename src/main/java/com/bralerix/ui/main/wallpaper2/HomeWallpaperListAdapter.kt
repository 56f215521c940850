/*
 * Backs a RecyclerView of mixed rows (titles, wallpapers, DIY templates, native ads, a loading
 * row, apply results) kept in one mutable list. getItemViewType maps each row to a layout resource
 * id, onCreateViewHolder turns that id into a holder and attaches click listeners, and
 * onBindViewHolder binds only matching row and holder pairs. Callers load data with
 * setWallpaperList, then page with showItemLoading and appendItems, which keep a loading row at
 * the end while more pages may follow. Ad rows are filled through onAdItemListener and
 * updateFeedAd, and each list edit is followed by the matching notify call.
 */
package com.bralerix.ui.main.wallpaper2

import android.annotation.SuppressLint
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.selledor.viewholder.AutoWallpaperViewHolder
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.ui.common.AdPlaceholderViewHolder
import com.bralerix.ui.common.ApplySucceedViewHolder
import com.bralerix.ui.common.InternalWallpaperViewHolder
import com.bralerix.ui.common.LoadingViewHolder
import com.bralerix.ui.common.NativeAdViewHolder
import com.bralerix.ui.common.TitleViewHolder
import com.bralerix.ui.main.wallpaper.WallpaperViewHolder
import com.bralerix.ui.maker.data.InsStoryTemplate

/**
 * setWallpaperList and showOrHideFeedAd redraw everything with notifyDataSetChanged, and the
 * annotation silences the lint warning about that call.
 */
@SuppressLint("NotifyDataSetChanged")
class HomeWallpaperListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single source of rows for every position-based method; an edit not followed by its notify
     * call leaves RecyclerView with stale positions.
     */
    private val list = mutableListOf<Item>()

    /**
     * Receives the wallpapers of all WallpaperItem rows in list order, including rows shown with
     * the auto layout, plus the clicked one.
     */
    var onItemClick: ((List<Wallpaper>, Wallpaper) -> Unit)? = null

    var onAutoItemClick: ((Wallpaper) -> Unit)? = null

    var onDiyClick: ((InsStoryTemplate) -> Unit)? = null

    /**
     * Called from onBindViewHolder with the position of a NativeAdItem row bound while its ad is
     * null; that position can then go to updateFeedAd.
     */
    var onAdItemListener: ((Int) -> Unit)? = null

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItemData(position: Int): Item? {
        return list.getOrNull(position)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is the layout id from getItemViewType; ids without their own branch,
        // including the ad placeholder layout, fall to AdPlaceholderViewHolder.
        val holder = when (viewType) {
            R.layout.apply_succeed_item -> {
                ApplySucceedViewHolder.create(parent)
            }

            R.layout.internal_wallpaper_item -> {
                InternalWallpaperViewHolder.create(parent)
            }

            R.layout.more_wallpaper_item -> {
                WallpaperViewHolder.create(parent).also { holder ->
                    holder.itemView.setOnClickListener {
                        // Like the auto wallpaper branch this uses getOrNull, so a click while
                        // the holder has no adapter position (-1) falls through harmlessly.
                        list.getOrNull(holder.bindingAdapterPosition).let { item ->
                            if (item is WallpaperItem) {
                                onItemClick?.invoke(list.filterIsInstance<WallpaperItem>().map { it.wallpaper }, item.wallpaper)
                            }
                        }
                    }
                }
            }

            R.layout.puzzle_item -> {
                // Listeners are set once per holder and read the row at click time through
                // bindingAdapterPosition, so a recycled holder acts on its current row.
                PuzzleViewHolder.create(parent).also { holder ->
                    holder.itemView.setOnClickListener {
                        list.getOrNull(holder.bindingAdapterPosition).let { item ->
                            if (item is InsStoryTemplate) {
                                onDiyClick?.invoke(item)
                            }
                        }
                    }
                }
            }

            R.layout.item_auto_wallpaper -> {
                AutoWallpaperViewHolder.create(parent).also { holder ->
                    holder.itemView.setOnClickListener {
                        list.getOrNull(holder.bindingAdapterPosition).let { item ->
                            if (item is WallpaperItem) {
                                onAutoItemClick?.invoke(item.wallpaper)
                            }
                        }
                    }
                }
            }

            R.layout.loading_item -> {
                LoadingViewHolder.create(parent)
            }

            R.layout.title_item -> {
                TitleViewHolder.create(parent)
            }

            R.layout.native_ad_item -> {
                NativeAdViewHolder.create(parent)
            }

            else -> {
                AdPlaceholderViewHolder.create(parent)
            }
        }
        return holder
    }

    /**
     * The row's class decides the type: a WallpaperItem whose wallpaper type is 7 gets the auto
     * layout, any other wallpaper the more_wallpaper_item layout, and unknown classes the ad
     * placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is TitleItem -> R.layout.title_item
            is InternalWallpaperItem -> R.layout.internal_wallpaper_item
            is WallpaperItem -> {
                if (item.wallpaper.type == 7) {
                    R.layout.item_auto_wallpaper
                } else {
                    R.layout.more_wallpaper_item
                }
            }
            is InsStoryTemplate -> R.layout.puzzle_item
            is NativeAdItem -> R.layout.native_ad_item
            is LoadingViewItem -> R.layout.loading_item
            is ApplySucceedItem -> R.layout.apply_succeed_item
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        // Both row and holder must match; rows with no such pair (loading, internal wallpaper,
        // placeholder) get no bind call, and a WallpaperItem goes to whichever wallpaper holder
        // its type created.
        if (item is TitleItem && holder is TitleViewHolder) {
            holder.bind(item)
        } else if (item is WallpaperItem && holder is WallpaperViewHolder) {
            holder.bind(item.wallpaper)
        } else if (item is InsStoryTemplate && holder is PuzzleViewHolder) {
            holder.bind(item)
        } else if (item is WallpaperItem && holder is AutoWallpaperViewHolder) {
            holder.bind(item.wallpaper)
        } else if (holder is NativeAdViewHolder && item is NativeAdItem) {
            holder.bind(item)
            // The row is bound first, then an ad row without an ad reports its position; every
            // rebind of such a row reports it again.
            val ad = item.ad
            if (ad == null) {
                onAdItemListener?.invoke(position)
            }
        } else if (holder is ApplySucceedViewHolder && item is ApplySucceedItem) {
            holder.bind(item)
        }
    }


    /**
     * Replaces all rows; with isAddLoading a non-loading LoadingViewItem is appended so
     * showItemLoading and appendItems find it at the end.
     */
    fun setWallpaperList(items: List<Item>, isAddLoading: Boolean) {
        list.clear()
        list.addAll(items)
        if (isAddLoading) {
            list.add(LoadingViewItem(false))
        }
        notifyDataSetChanged()
    }

    /**
     * Exposes the backing list itself, not a copy, so it reflects later edits.
     */
    val currentItems: List<Item> get() = list

    /**
     * 将末尾的loading条目设为加载中
     */
    fun showItemLoading() {
        // Acts only when the last row is a loading row; the flag changes in place and just that
        // row is redrawn, while a row already loading is left alone.
        val item = list.lastOrNull() as? LoadingViewItem ?: return
        if (!item.isLoading) {
            item.isLoading = true
            notifyItemChanged(list.lastIndex)
        }
    }

    /**
     * 追加条目，并在末尾重新放置loading条目
     */
    fun appendItems(items: List<Item>) {
        // After removal list.size equals the index the trailing loading row had, so for the single
        // trailing row this adapter adds, that position is reported removed; example: 21 rows with
        // loading at 20 become 20 rows and position 20 is removed.
        if (list.removeAll { it is LoadingViewItem }) {
            notifyItemRangeRemoved(list.size, 1)
        }

        val orgCount = list.size
        if (items.isNotEmpty()) {
            list.addAll(items)
            list.add(LoadingViewItem(false))
            // The trailing loading row added just above is in the inserted count, and an empty
            // page leaves no loading row, which stops further paging.
            notifyItemRangeInserted(orgCount, items.size + 1)
        }
    }

    companion object {
        private const val TAG = "HomeWallpaperListAdapt"
    }

    fun updateFeedAd(position: Int, embeddedAd: EmbeddedAd) {
        // A stale position, out of range or no longer an ad row after the list was replaced, is
        // ignored; the row is swapped for a new NativeAdItem rather than mutated.
        if (position in 0..list.lastIndex && list[position] is NativeAdItem) {
            list[position] = NativeAdItem(embeddedAd)
            notifyItemChanged(position)
        }
    }

    fun hideAllAds() {
        // Ad rows are emptied in one pass and notified afterwards; the list keeps its size, so
        // positions stay valid, and rebinding these rows calls onAdItemListener again since their
        // ad is null.
        val positions = mutableListOf<Int>()
        list.forEachIndexed { index, item ->
            if (item is NativeAdItem) {
                list[index] = NativeAdItem(null)
                positions.add(index)
            }
        }
        positions.forEach {
            notifyItemChanged(it)
        }
    }

    fun showOrHideFeedAd(isShow: Boolean) {
        // Sets hasShow on each ad row in place and redraws everything; an empty list returns
        // without notifying.
        if (list.isEmpty()) return
        list.mapNotNull { it as? NativeAdItem }.forEach {
            it.hasShow = isShow
        }
        notifyDataSetChanged()
    }

    fun updateItemsChanged(positions: List<Int>) {
        if (BuildConfig.DEV) {
            Log.i(TAG, "updateItemsChanged: positions: $positions")
        }
        if (positions.isNotEmpty()) {
            positions.forEach {
                // A -1 entry, not a valid adapter position, is skipped.
                if (it != -1) {
                    notifyItemChanged(it)
                }
            }
        }
    }
}
